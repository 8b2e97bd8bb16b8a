package app.model

import cyber.ru.enums.TagType

/**
 * Unlike FavoritesModel, equality covers every field, including the string id.
 */
data class NewFavoritesModel(
    val id: String,
    val tagId: Int,
    val name: String?,
    val logo: String?,
    val type: TagType
)

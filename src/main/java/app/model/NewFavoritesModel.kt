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
    val type: TagType,
    /** Set for a tag the user had already chosen, in the full list of a type. */
    val isAutoSelected: Boolean = false
)

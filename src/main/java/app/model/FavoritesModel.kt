/*
 * Favorite tag entry whose identity is its tagId alone, so collections treat entries sharing a tag
 * as one.
 */
package app.model

import cyber.ru.enums.TagTypesEnum

data class FavoritesModel @JvmOverloads constructor(
    @JvmField val tagId: Int = 0,
    @JvmField val name: String? = null,
    @JvmField val logo: String? = null,
    @JvmField val subtype: TagTypesEnum = TagTypesEnum.OTHER,
    @JvmField val position: Int = 0,
    @JvmField val isPlayer: Boolean = true
) {
    /**
     * Compares tagId only: two favorites with tagId 5 but different names or positions are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FavoritesModel

        if (tagId != other.tagId) return false

        return true
    }

    override fun hashCode(): Int {
        return tagId
    }
}

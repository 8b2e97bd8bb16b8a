/*
 * Pairs a TagIdEntity with a TagTypesEnum chosen from the text of link.
 */
package app.presenter

import app.entity.TagIdEntity
import cyber.ru.enums.TagTypesEnum

class TagTypeMapper(private val link: String): (TagIdEntity) -> Pair<TagTypesEnum, TagIdEntity> {

    override fun invoke(entity: TagIdEntity): Pair<TagTypesEnum, TagIdEntity> {
        // The first match wins. A link containing both "players" and "club" gives PERSON, and a
        // link containing none of the three words gives OTHER.
        val tte = when {
            link.contains("players") -> TagTypesEnum.PERSON
            link.contains("club") -> TagTypesEnum.TEAM
            link.contains("tournament") -> TagTypesEnum.TOURNAMENT
            else -> TagTypesEnum.OTHER
        }
        return Pair(tte, entity)
    }

}

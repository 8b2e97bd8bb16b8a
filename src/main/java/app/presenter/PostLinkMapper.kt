package app.presenter

import app.entity.TagIdEntity
import cyber.ru.enums.TagTypesEnum

/**
 * Pairs the tag id the portal resolved for a link with the tag type its path names: teams/ a
 * team, players/ a player, tournaments/ a tournament, anything else another tag (TagLinkSaver
 * then opens the tag page).
 */
class PostLinkMapper(private val url: String) : (TagIdEntity) -> Pair<TagTypesEnum, TagIdEntity> {
    override fun invoke(entity: TagIdEntity): Pair<TagTypesEnum, TagIdEntity> {
        val type = when {
            url.contains("/teams/") -> TagTypesEnum.TEAM
            url.contains("/players/") -> TagTypesEnum.PERSON
            url.contains("/tournaments/") -> TagTypesEnum.TOURNAMENT
            else -> TagTypesEnum.OTHER
        }
        return Pair(type, entity)
    }
}

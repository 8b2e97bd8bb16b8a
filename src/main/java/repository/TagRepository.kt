package repository

import app.entity.ActiveStreamEntity
import app.model.ActiveStreamModel

/**
 * Turns the REST active streams list into the stream rows' models (TagListPresenter.repository).
 * Its callers pass 5, the merged-class selector of the build it comes from; nothing depends on it.
 */
class TagRepository(kind: Int) {

    /** Each ActiveStreamEntity as an ActiveStreamModel, field for field; other items are left out. */
    fun toTags(entities: List<*>): List<ActiveStreamModel> =
        entities.filterIsInstance<ActiveStreamEntity>().map {
            ActiveStreamModel(it.id, it.tagId, it.playerLogo, it.nick, it.name, it.teamName,
                it.teamLogo, it.streamPlayerLink, it.preview, it.position)
        }
}

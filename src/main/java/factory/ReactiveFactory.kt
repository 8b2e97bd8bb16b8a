package factory

import app.codec.DotaSeriesTeamFragment
import app.codec.DotaSeriesWithMaps
import app.entity.StreamEntity
import app.entity.TeamPreviewEntity
import cyber.ru.model.NewTeamPreviewModel
import cyber.ru.model.StreamModel
import cyber.ru.model.TeamPreviewModel

/**
 * Entity → model mapping of series teams and streams, as SeriesModelMapper calls it. The number
 * its callers pass (16, 17) picked a role of the release build's merged class; these mappings
 * need none.
 */
class ReactiveFactory(@Suppress("UNUSED_PARAMETER") kind: Int) {

    /**
     * Returns an ArrayList, as SeriesModelMapper casts the result to one. Order is kept.
     */
    fun toStreamModels(entities: List<StreamEntity>): ArrayList<StreamModel> =
        entities.mapTo(ArrayList()) { StreamModel(it.name, it.href) }

    /**
     * The stream's url is a custom scalar, passed on as its text.
     */
    fun toNewStreamModels(streams: List<DotaSeriesWithMaps.Stream>): ArrayList<StreamModel> =
        streams.mapTo(ArrayList()) { StreamModel(it.name, it.url.toString()) }

    companion object {
        /**
         * A series without this team gives null.
         */
        @JvmStatic
        fun toTeamPreviewModel(entity: TeamPreviewEntity?): TeamPreviewModel? =
            entity?.let { TeamPreviewModel(it.id, it.tagId, it.wins, it.name, it.logo) }

        /**
         * wins is the team's score in the series (0 when it has none yet); tagId is the team's
         * sports tag.
         */
        @JvmStatic
        fun toNewTeamPreviewModel(fragment: DotaSeriesTeamFragment?): NewTeamPreviewModel? =
            fragment?.let {
                val team = it.team.fragments.zenveRiaTeamFragment
                NewTeamPreviewModel(team.id, team.ubersetzer.sportsTag, it.teamScore ?: 0, team.name, team.logo?.toString())
            }
    }
}

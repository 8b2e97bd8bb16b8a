/*
 * Turns stage entities into TournamentGrid items, one per entity and in the same order, using the
 * SeriesModelMapper of a MapperHolder created with this mapper; every grid gets the same fixed
 * trailing counters and flags.
 */
package tournament2

import cyber.ru.model.TournamentGrid
import cyber.ru.tournament.adapter.model.StageModel
import entity.StageEntity

class TournamentGridMapper {

    val holder = MapperHolder()

    fun convert(
            entities: List<StageEntity>?
    ): ArrayList<TournamentGrid> {
        val grids = arrayListOf<TournamentGrid>()
        // A null list yields an empty result rather than an error; the second StageModel is built
        // only so its series property can be taken.
        entities?.forEach { entity ->
            grids.add(
                    TournamentGrid(
                            StageModel(entity.id(), entity.name()),
                            cyber.ru.tournament.model.StageModel(
                                    entity.id(),
                                    entity.name(),
                                    holder.seriesMapper.toSeriesModels(
                                            entity.series().mapNotNullTo(arrayListOf()) {
                                                // mapNotNullTo drops entries whose series() is null
                                                // before they reach the mapper.
                                                it.series()
                                            }
                                    )
                            ).series,
                            0, 0, 0, 0.0f, 0, 0, false, false, true, true, true
                    )
            )
        }
        return grids
    }
}

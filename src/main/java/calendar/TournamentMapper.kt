package calendar

import app.entity.TournamentEntity
import app.model.TournamentModel
import app.series.SeriesModelMapper

/**
 * Maps the tournaments of a REST calendar day, keeping their order; each tournament's series go
 * through the series mapper.
 */
class TournamentMapper {
    private val seriesMapper = SeriesModelMapper(0)

    fun mapTournaments(tournaments: List<TournamentEntity>): List<TournamentModel> =
        tournaments.map {
            TournamentModel(it.leagueId, it.leagueName, it.tournamentTagId, seriesMapper.toSeriesModels(it.seriesList))
        }
}

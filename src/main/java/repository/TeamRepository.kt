package repository

import app.entity.TeamEntity
import app.mapper.PlayerDataMapper
import app.mapper.TeamMapper
import app.series.SeriesModelMapper
import cyber.ru.model.TeamModel
import matches.MatchMapper

/**
 * Team profile mappings for TeamPresenter: the REST team (getTeamInfo) with its series and roster,
 * and, for the GraphQL team, its country flags and players.
 */
class TeamRepository {

    val flagMapper = MatchMapper()

    val playerMapper = PlayerDataMapper()

    private val seriesMapper = SeriesModelMapper(0)

    /**
     * The team's own fields as the rating reads them, with its series and players as models; a
     * team the server sends without players gets an empty roster. A missing team gives null.
     */
    fun mapTeam(entity: TeamEntity?): TeamModel? {
        val team = entity?.let { TeamMapper().map(it) } ?: return null
        return TeamModel(team.id, team.tagId, team.name, team.country, team.logo,
            seriesMapper.toSeriesModels(entity.series),
            entity.players.orEmpty().mapTo(ArrayList()) { playerMapper.toPlayerModel(it) },
            team.points, team.internationalContestant)
    }
}

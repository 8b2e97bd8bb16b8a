package app.presenter

import app.entity.TeamEntity
import app.mapper.TeamMapper
import cyber.ru.model.TeamModel

/**
 * The mappers LeaguePresenter turns a tournament or league into its model with: countries and
 * flags ([commonMapper]), the tournament's series ([statsMapper]) and its winner ([teamMapper],
 * this class).
 */
class DataMapper {
    val commonMapper = CommonMapper()
    val statsMapper = StatsMapper()
    val teamMapper = this

    fun toTeamModel(team: TeamEntity?): TeamModel? = team?.let { TeamMapper().map(it) }
}

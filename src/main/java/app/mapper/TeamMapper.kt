package app.mapper

import app.entity.TeamEntity
import cyber.ru.model.TeamModel

/**
 * Maps a team of the REST rating to its model: the fields the rating rows and the team page read
 * from it (ids, name, country, logo, points, contestant flag). Series and players of a team come
 * with the team profile, not with the rating.
 */
class TeamMapper {

    fun map(team: TeamEntity): TeamModel? = TeamModel(
        id = team.id,
        tagId = team.tagId,
        name = team.name,
        country = team.country,
        logo = team.logo,
        points = team.points,
        internationalContestant = team.internationalContestant
    )
}

/*
 * Maps the API entity to a RatingModel of numbered team rows.
 */
package rating

import app.mapper.TeamMapper

class RatingTransformer {

    private val teamMapper = TeamMapper()

    fun transform(entity: RatingEntity): RatingModel {
        // The place comes from the entity's position, so a team the mapper drops leaves a gap in
        // the numbering.
        val list = entity.teamList.mapIndexedNotNull { index, team ->
            val model = teamMapper.map(team)
            model?.let {
                // the first 12 places count as top teams
                RatingTeamItem(model,
                    index + 1,
                    index + 1 <= 12,
                    index != entity.teamList.lastIndex)
            }
        }

        return RatingModel(list, entity.pointsLeft, entity.updateTime)
    }
}

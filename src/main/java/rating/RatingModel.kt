/*
 * Rating data after mapping: team rows, points left, update time.
 */
package rating

import java.util.Collections

data class RatingModel(
    val teamList: List<RatingTeamItem>,
    val pointsLeft: Int,
    val updateTime: Long
) : RatingItem {

    /**
     * Empty rating with no teams and zero values.
     */
    constructor() : this(Collections.emptyList(), 0, 0)
}

/*
 * Rating list row with points left and the last update time.
 */
package rating

class PointsItem(val points: Int, val updateTime: Long) : RatingItem

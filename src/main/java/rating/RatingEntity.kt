/*
 * Gson response shape: JSON keys teams, points_left and update_time. Defaults are an empty list
 * and zeros.
 */
package rating

import app.entity.TeamEntity
import com.google.gson.annotations.SerializedName
import java.util.Collections

data class RatingEntity(
    @field:SerializedName("teams") val teamList: List<TeamEntity> = Collections.emptyList(),
    @field:SerializedName("points_left") val pointsLeft: Int = 0,
    @field:SerializedName("update_time") val updateTime: Long = 0
)

package app.bracket

import com.google.gson.annotations.SerializedName
import entity.StageEntity

/**
 * One grid of a tournament bracket: type is "winner", "loser" or "final", items its stages in
 * order.
 */
class Bracket(
    @SerializedName("type") val type: String? = null,
    @SerializedName("items") val items: List<StageEntity>? = null
)

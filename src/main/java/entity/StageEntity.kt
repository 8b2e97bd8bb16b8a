package entity

import app.series.ui.SeriesEntity
import com.google.gson.annotations.SerializedName

/**
 * One stage (round) of a bracket grid; each slot holds the series played there, or none yet.
 */
class StageEntity(
    @SerializedName("id") private val id: Int = 0,
    @SerializedName("name") private val name: String? = null,
    @SerializedName("series") private val series: List<Slot>? = null
) {
    fun id(): Int = id

    fun name(): String? = name

    /**
     * An absent list reads as empty.
     */
    fun series(): List<Slot> = series ?: emptyList()

    class Slot(
        @SerializedName("id") private val id: Int = 0,
        @SerializedName("series") private val series: SeriesEntity? = null
    ) {
        fun series(): SeriesEntity? = series
    }
}

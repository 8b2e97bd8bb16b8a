/*
 * Bundles one stage of a tournament bracket with its series and the sizes used to lay out its
 * cards, and can be passed through a Parcel. getTopOffset derives a vertical offset from three
 * inputs: the column's own height (series count times card height), the previous column's height,
 * and the number of series in the next column. The layout fields are mutable and all of them take
 * part in equals and hashCode, so changing one changes how the instance compares and hashes.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import cyber.ru.series.SeriesModel
import cyber.ru.tournament.adapter.model.StageModel

class TournamentGrid(
    val stage: StageModel,
    val seriesList: List<SeriesModel>,
    var heightCard: Int,
    var normalImageSize: Int,
    var normalMargin: Int,
    var normalTextSize: Float,
    var prevHeight: Int,
    var nextSeriesListCount: Int,
    var isPaddingCollapse: Boolean,
    var isHeightCollapse: Boolean,
    var isVerticalLine: Boolean,
    var isLeftLine: Boolean,
    var isRightLine: Boolean
) : Parcelable {

    /**
     * Gives the column height in the same units as heightCard, for example 4 series of height 100
     * give 400.
     */
    fun getTotalHeight() = seriesList.size * heightCard

    /**
     * Uses integer arithmetic throughout, so halves truncate. With total 400 and heightCard 100:
     * prevHeight 400 gives 0; next count 2 gives (400 - 200) / 2 / 2 = 50; next count 4 with
     * prevHeight 200 gives |200 - 400| / 4 / 2 = 25; next count 0 gives 400 / 2 = 200.
     */
    fun getTopOffset() = if (prevHeight == getTotalHeight()) {
        0
    } else if (nextSeriesListCount > 0) {
        if (getTotalHeight() != nextSeriesListCount * heightCard) {
            (getTotalHeight() - nextSeriesListCount * heightCard) / nextSeriesListCount / 2
        } else {
            if (getTotalHeight() != prevHeight) {
                ((Math.abs(prevHeight - getTotalHeight())) / nextSeriesListCount) / 2
            } else {
                getTotalHeight() / 2
            }
        }
    } else {
        (getTotalHeight() - nextSeriesListCount * heightCard) / 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentGrid) return false

        if (stage != other.stage) return false
        if (seriesList != other.seriesList) return false
        if (heightCard != other.heightCard) return false
        if (normalImageSize != other.normalImageSize) return false
        if (normalMargin != other.normalMargin) return false
        // The float is compared through compareTo instead of !=, matching hashCode's use of
        // normalTextSize.hashCode below.
        if (normalTextSize.compareTo(other.normalTextSize) != 0) return false
        if (prevHeight != other.prevHeight) return false
        if (nextSeriesListCount != other.nextSeriesListCount) return false
        if (isPaddingCollapse != other.isPaddingCollapse) return false
        if (isHeightCollapse != other.isHeightCollapse) return false
        if (isVerticalLine != other.isVerticalLine) return false
        if (isLeftLine != other.isLeftLine) return false
        if (isRightLine != other.isRightLine) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stage.hashCode()
        result = 31 * result + seriesList.hashCode()
        result = 31 * result + heightCard
        result = 31 * result + normalImageSize
        result = 31 * result + normalMargin
        result = 31 * result + normalTextSize.hashCode()
        result = 31 * result + prevHeight
        result = 31 * result + nextSeriesListCount
        result = 31 * result + (if (isPaddingCollapse) 1 else 0)
        result = 31 * result + (if (isHeightCollapse) 1 else 0)
        result = 31 * result + (if (isVerticalLine) 1 else 0)
        result = 31 * result + (if (isLeftLine) 1 else 0)
        result = 31 * result + (if (isRightLine) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TournamentGrid(stage=$stage, seriesList=$seriesList, heightCard=$heightCard, normalImageSize=$normalImageSize, normalMargin=$normalMargin, normalTextSize=$normalTextSize, prevHeight=$prevHeight, nextSeriesListCount=$nextSeriesListCount, isPaddingCollapse=$isPaddingCollapse, isHeightCollapse=$isHeightCollapse, isVerticalLine=$isVerticalLine, isLeftLine=$isLeftLine, isRightLine=$isRightLine)"
    }


    /**
     * Series are written inline as a count and then each item. stage goes through writeParcelable,
     * which records its class so that readParcelable can recreate it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeParcelable(stage, flags)
            writeInt(seriesList.size)
            for (item in seriesList) {
                item.writeToParcel(dest, flags)
            }
            writeInt(heightCard)
            writeInt(normalImageSize)
            writeInt(normalMargin)
            writeFloat(normalTextSize)
            writeInt(prevHeight)
            writeInt(nextSeriesListCount)
            writeInt(if (isPaddingCollapse) 1 else 0)
            writeInt(if (isHeightCollapse) 1 else 0)
            writeInt(if (isVerticalLine) 1 else 0)
            writeInt(if (isLeftLine) 1 else 0)
            writeInt(if (isRightLine) 1 else 0)
        }

    override fun describeContents(): Int = 0


    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<TournamentGrid> {
            // Reads in write order. stage is resolved with TournamentGrid's class loader, and the
            // !! throws if a null was read. The series count then drives List to read that many
            // SeriesModel entries, and the five flags come back true for any nonzero int.
            override fun createFromParcel(source: Parcel): TournamentGrid = TournamentGrid(
                source.readParcelable<StageModel>(TournamentGrid::class.java.classLoader)!!,
                List(source.readInt()) { SeriesModel.CREATOR.createFromParcel(source) },
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readFloat(),
                source.readInt(),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<TournamentGrid?> = arrayOfNulls(size)
        }
    }
}

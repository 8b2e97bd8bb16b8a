/*
 * Parcelable stage holding a number, an optional name and its series. The series list is written
 * as a count followed by each SeriesModel's own fields, and CREATOR reads that count and rebuilds
 * the same number of items in order.
 */
package cyber.ru.tournament.model

import android.os.Parcel
import android.os.Parcelable
import cyber.ru.series.SeriesModel
import java.util.Collections

data class StageModel(
    val x: Int = 0,
    val name: String? = null,
    val series: List<SeriesModel> = Collections.emptyList()
): TournamentGridInterface, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(x)
        out.writeString(name)
        // The count prefix tells the reader how many SeriesModel records follow; an empty list
        // writes 0 and reads back as an empty ArrayList.
        out.writeInt(series.size)
        for (item in series) {
            item.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StageModel> {
            override fun createFromParcel(p: Parcel): StageModel {
                val x = p.readInt()
                val name = p.readString()
                val size = p.readInt()
                val series = ArrayList<SeriesModel>(size)
                for (i in 0 until size) {
                    series.add(SeriesModel.CREATOR.createFromParcel(p))
                }
                return StageModel(x, name, series)
            }

            override fun newArray(size: Int): Array<StageModel?> = arrayOfNulls(size)
        }
    }
}

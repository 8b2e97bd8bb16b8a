/*
 * Lists the four best-of series formats, with Gson serialized names given through the b_2 alias.
 * Each value is parcelled as just its ordinal.
 */
package cyber.ru.series

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

enum class SeriesType: Parcelable {
    @b_2("bo1") BO1,
    @b_2("bo2") BO2,
    @b_2("bo3") BO3,
    @b_2("bo5") BO5;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the ordinal is stored, so reordering the constants would change which value an
        // existing parcel decodes to.
        dest.writeInt(ordinal)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<SeriesType> = object : Parcelable.Creator<SeriesType> {

            override fun createFromParcel(source: Parcel): SeriesType =
                    SeriesType.values()[source.readInt()]

            override fun newArray(size: Int): Array<SeriesType?> = arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a time with an amount and parcels them as two ints, time first; NewGraphicModel uses it as
 * the point type of its series.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class NewAmountModel(
    val time: Int,
    val amount: Int
) : Parcelable {

    constructor() : this(0, 0) {

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(time)
        writeInt(amount)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewAmountModel> = object : Parcelable.Creator<NewAmountModel> {
            // Reads in write order; swapping the two reads would silently exchange time and
            // amount.
            override fun createFromParcel(parcel: Parcel): NewAmountModel = NewAmountModel(
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<NewAmountModel?> = arrayOfNulls(size)
        }
    }
}

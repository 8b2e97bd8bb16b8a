/*
 * Holds three mutable counters, each defaulting to 0, and parcels them as three Ints in first,
 * second, third order.
 */
package cyber.ru.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class NewVoteModel(var first: Int = 0,
                   var second: Int = 0,
                   var third: Int = 0) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(first)
            writeInt(second)
            writeInt(third)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewVoteModel> = object : Parcelable.Creator<NewVoteModel> {
            override fun createFromParcel(source: Parcel): NewVoteModel {
                // Arguments are evaluated left to right, so the three reads land in first, second
                // and third exactly as they were written.
                return NewVoteModel(source.readInt(), source.readInt(), source.readInt())
            }

            override fun newArray(size: Int): Array<NewVoteModel?> = arrayOfNulls(size)
        }
    }
}

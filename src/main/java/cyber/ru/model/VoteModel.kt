/*
 * Holds four vote counts and moves them through a Parcel as four ints, from firstCount to
 * fourthCount. Only firstCount is read-only.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

class VoteModel(
        val firstCount: Int,
        var secondCount: Int,
        var thirdCount: Int,
        var fourthCount: Int
) : Parcelable {

    constructor() : this(0, 0, 0, 0)

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs. The four readInt calls run left to right, matching writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<VoteModel> {
        override fun createFromParcel(source: Parcel): VoteModel {
            return VoteModel(source.readInt(), source.readInt(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<VoteModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(firstCount)
            writeInt(secondCount)
            writeInt(thirdCount)
            writeInt(fourthCount)
        }
    }
}

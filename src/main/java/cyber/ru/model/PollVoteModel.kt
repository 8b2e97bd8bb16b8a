/*
 * Describes one poll answer with its id, title, vote count, percentage, image and clicked flag,
 * parcelled in a fixed order shared by writeToParcel and PollVoteCreator. votesPercent and clicked
 * are mutable, so they can be updated after construction.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class PollVoteModel(
    val id: Int = 0,
    val title: String? = null,
    var votesPercent: Int = 0,
    val votes: Int = 0,
    val img: String = "",
    var clicked: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollVoteModel> = PollVoteCreator()
    }

    class PollVoteCreator: Parcelable.Creator<PollVoteModel> {
        override fun createFromParcel(parcel: Parcel): PollVoteModel {
            // img is non-null, so the reader asserts the string with !!. A parcel holding null at
            // that position makes this throw NullPointerException.
            return PollVoteModel(
                id = parcel.readInt(),
                title = parcel.readString(),
                votesPercent = parcel.readInt(),
                votes = parcel.readInt(),
                img = parcel.readString()!!,
                clicked = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PollVoteModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeInt(votesPercent)
        out.writeInt(votes)
        out.writeString(img)
        out.writeInt(if (clicked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}

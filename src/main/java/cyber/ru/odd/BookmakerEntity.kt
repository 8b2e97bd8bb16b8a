/*
 * Describes a bookmaker that Gson maps from the JSON keys id, name and url, and lets it travel
 * through a Parcel. b_2 is Gson's SerializedName under another name. Id and name are private, so
 * outside code can read only the url, but equals, hashCode and toString use all three.
 */
package cyber.ru.odd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class BookmakerEntity(
    @b_2("id") private val bookmakerId: Int,
    @b_2("name") private val bookmakerName: String,
    @b_2("url") val bookmakerUrl: String
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BookmakerEntity> = object : Parcelable.Creator<BookmakerEntity> {

            // Reads id, name and url in the order writeToParcel writes them. The !! turns a null
            // string into a NullPointerException instead of a null in a non-null field.
            override fun createFromParcel(parcel: Parcel) = BookmakerEntity(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(i: Int) = arrayOfNulls<BookmakerEntity>(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmakerEntity) return false

        if (bookmakerId != other.bookmakerId) return false
        if (bookmakerName != other.bookmakerName) return false
        if (bookmakerUrl != other.bookmakerUrl) return false

        return true
    }

    /**
     * Starts from the id and folds in name, then url, with a multiplier of 31. For example, id 2
     * gives 2, then 62 plus the name's hash.
     */
    override fun hashCode(): Int {
        var result = bookmakerId
        result = 31 * result + bookmakerName.hashCode()
        result = 31 * result + bookmakerUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "BookmakerEntity(id=$bookmakerId, name=$bookmakerName, url=$bookmakerUrl)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(bookmakerId)
            writeString(bookmakerName)
            writeString(bookmakerUrl)
        }
    }
}

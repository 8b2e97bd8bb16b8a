/*
 * Represents one chat message with a non-null id, an optional author name and text, and a numeric
 * timestamp, and parcels it. The custom toString and hashCode replace the data-class versions but
 * cover the same four fields, so hashing stays consistent with the generated equals.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class NewChatModel(
    val timestamp: Long,
    val id: String,
    val userName: String?,
    val content: String?
) : Parcelable {

    // The timestamp comes first in the constructor but last in text form and hash
    override fun toString(): String =
        "NewChatModel(id=$id, userName=$userName, content=$content, timestamp=$timestamp)"

    /**
     * Uses the usual fold with multiplier 31; a null name or content contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(userName)
        writeString(content)
        writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewChatModel> = object : Parcelable.Creator<NewChatModel> {
            override fun createFromParcel(parcel: Parcel): NewChatModel {
                // id is never null when written by writeToParcel, so the assertion holds for those
                // parcels. Values go into locals first because the parcel puts the timestamp last
                // while the constructor takes it first.
                val id = parcel.readString()!!
                val userName = parcel.readString()
                val content = parcel.readString()
                val timestamp = parcel.readLong()
                return NewChatModel(timestamp, id, userName, content)
            }
            override fun newArray(size: Int): Array<NewChatModel?> = arrayOfNulls(size)
        }
    }
}

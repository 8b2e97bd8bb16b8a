/*
 * Holds one chat message tied to a match and a user, and implements Parcelable by writing its
 * seven fields in declaration order and reading them back in the same order through
 * ChatModelParcelCreator. equals and hashCode cover the same seven fields.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

class ChatModel(
        val id: Int = 0,
        val type: String? = null,
        val matchId: Int = 0,
        val userId: Int = 0,
        val userName: String? = null,
        val content: String? = null,
        val timestamp: Long = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(type)
        out.writeInt(matchId)
        out.writeInt(userId)
        out.writeString(userName)
        out.writeString(content)
        out.writeLong(timestamp)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatModel) return false
        val that = other
        if (id != that.id) return false
        // The if/else form treats two nulls as equal and a null against a non-null as different,
        // which gives the same result as a plain !=.
        if (if (type != null) type != that.type else that.type != null) return false
        if (matchId != that.matchId) return false
        if (userId != that.userId) return false
        if (if (userName != null) userName != that.userName else that.userName != null) return false
        if (if (content != null) content != that.content else that.content != null) return false
        return timestamp == that.timestamp
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + matchId
        result = 31 * result + userId
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        // Uses the same high/low xor fold for the long value: a timestamp of 0x2_0000_0005 gives
        // 0x2_0000_0007, and toInt keeps 7.
        result = 31 * result + (timestamp xor timestamp.ushr(32)).toInt()
        return result
    }

    override fun toString(): String {
        return "ChatModel(id=$id, type=$type, matchId=$matchId, userId=$userId, userName=$userName, content=$content, timestamp=$timestamp)"
    }

    override fun describeContents(): Int = 0

    class ChatModelParcelCreator : Parcelable.Creator<ChatModel> {
        /**
         * Reads in the write order of int, string, int, int, string, string, long; any change to
         * writeToParcel must be mirrored here.
         */
        override fun createFromParcel(parcel: Parcel): ChatModel {
            val id = parcel.readInt()
            val type = parcel.readString()
            val matchId = parcel.readInt()
            val userId = parcel.readInt()
            val userName = parcel.readString()
            val content = parcel.readString()
            val timestamp = parcel.readLong()
            return ChatModel(id, type, matchId, userId, userName, content, timestamp)
        }

        override fun newArray(size: Int): Array<ChatModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ChatModelParcelCreator()
    }
}

/*
 * Holds one series entry that can only be built by reading a Parcel. The constructor reads every
 * field straight from the parcel, and writeToParcel writes them back in the same sequence, so
 * CREATOR can rebuild an equal object on the receiving side. The read order and the write order
 * must stay identical. Adding, removing or reordering a field on only one side shifts every later
 * read onto the wrong bytes.
 */
package cyber.ru.tournament.adapter.model

import android.os.Parcel
import android.os.Parcelable
import cyber.ru.model.ChatModel
import cyber.ru.model.MatchModel
import cyber.ru.model.StreamModel
import cyber.ru.model.TeamPreviewModel
import cyber.ru.model.VoteModel
import cyber.ru.tournament.model.TournamentGridInterface

class LastSeriesModel(parcel: Parcel): TournamentGridInterface {
    /**
     * Property initialisers run top to bottom, so this declaration order is the read order and
     * must match writeToParcel field for field.
     */
    val index: Int                          = parcel.readInt()
    val timestamp: Long                     = parcel.readLong()
    val title: String?                      = parcel.readString()
    val count: Int                          = parcel.readInt()
    val subtitle: String?                   = parcel.readString()
    val description: String?                = parcel.readString()
    /**
     * Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte reads
     * back as true.
     */
    val finished: Boolean                   = parcel.readByte() != 0.toByte()
    val live: Boolean                       = parcel.readByte() != 0.toByte()
    val teamA: TeamPreviewModel?            = parcel.readParcelable(TeamPreviewModel::class.java.classLoader)
    val teamB: TeamPreviewModel?            = parcel.readParcelable(TeamPreviewModel::class.java.classLoader)
    /**
     * A list that writeTypedList wrote as null comes back as null here, which is why these lists
     * stay nullable.
     */
    val matches: List<MatchModel>?          = parcel.createTypedArrayList(MatchModel.CREATOR)
    val streams: List<StreamModel>?         = parcel.createTypedArrayList(StreamModel.CREATOR)
    val vote: VoteModel?                    = parcel.readParcelable(VoteModel::class.java.classLoader)
    val chats: List<ChatModel>?             = parcel.createTypedArrayList(ChatModel.CREATOR)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeLong(timestamp)
        out.writeString(title)
        out.writeInt(count)
        out.writeString(subtitle)
        out.writeString(description)
        out.writeByte((if (finished) 1 else 0).toByte())
        out.writeByte((if (live) 1 else 0).toByte())
        out.writeParcelable(teamA, flags)
        out.writeParcelable(teamB, flags)
        out.writeTypedList(matches)
        out.writeTypedList(streams)
        out.writeParcelable(vote, flags)
        out.writeTypedList(chats)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastSeriesModel> {
            override fun createFromParcel(p: Parcel) = LastSeriesModel(p)
            override fun newArray(size: Int): Array<LastSeriesModel?> = arrayOfNulls(size)
        }
    }
}

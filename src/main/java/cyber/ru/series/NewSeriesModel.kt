package cyber.ru.series

import android.os.Parcel
import android.os.Parcelable
import calendar.DateHolder
import cyber.ru.calendar.new_main.NewOddLineModel
import cyber.ru.model.NewChatModel
import cyber.ru.model.NewMatchModel
import cyber.ru.model.NewTeamPreviewModel
import cyber.ru.model.NewVoteModel
import cyber.ru.model.StreamModel
import cyber.ru.tournament.model.TournamentGridInterface
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class NewSeriesModel(
    @JvmField val id: String,
    @JvmField val chatId: String,
    @JvmField val start: Long,
    @JvmField val type: SeriesType,
    @JvmField val leagueId: String,
    @JvmField val leagueName: String?,
    val isLive: Boolean,
    val isVideo: Boolean,
    @JvmField val firstTeam: NewTeamPreviewModel?,
    @JvmField val secondTeam: NewTeamPreviewModel?,
    val matches: List<NewMatchModel>,
    val stream: List<StreamModel>,
    val userMatchResult: NewVoteModel?,
    val chat: List<NewChatModel>,
    val showBracket: Boolean,
    @JvmField val tournamentOldTagId: Int,
    var oddLine: NewOddLineModel?,
    var isFromWinners: Boolean,
    override var date: String?
) : Parcelable, TournamentGridInterface, DateHolder {

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readParcelable(NewSeriesModel::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else NewTeamPreviewModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else NewTeamPreviewModel.CREATOR.createFromParcel(parcel),
        ArrayList<NewMatchModel>().apply {
            // The range is built once, so the size is read before any item; a size of 0 reads no
            // items.
            for (i in 0 until parcel.readInt()) {
                add(NewMatchModel.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<StreamModel>().apply {
            for (i in 0 until parcel.readInt()) {
                // Streams are written with writeParcelable, which includes class information, so
                // they are read back with readParcelable rather than a CREATOR.
                add(parcel.readParcelable(NewSeriesModel::class.java.classLoader)!!)
            }
        },
        if (parcel.readInt() == 0) null else NewVoteModel.CREATOR.createFromParcel(parcel),
        ArrayList<NewChatModel>().apply {
            for (i in 0 until parcel.readInt()) {
                add(NewChatModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<NewOddLineModel>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(chatId)
            writeLong(start)
            writeParcelable(type, flags)
            writeString(leagueId)
            writeString(leagueName)
            // Booleans are stored as ints, 1 for true and 0 for false.
            writeInt(if (isLive) 1 else 0)
            writeInt(if (isVideo) 1 else 0)
            if (firstTeam == null) {
                writeInt(0)
            } else {
                writeInt(1)
                firstTeam.writeToParcel(this, flags)
            }
            if (secondTeam == null) {
                writeInt(0)
            } else {
                writeInt(1)
                secondTeam.writeToParcel(this, flags)
            }
            // Lists are written as their size followed by the items
            writeInt(matches.size)
            for (match in matches) {
                match.writeToParcel(this, flags)
            }
            writeInt(stream.size)
            for (item in stream) {
                writeParcelable(item, flags)
            }
            if (userMatchResult == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userMatchResult.writeToParcel(this, flags)
            }
            writeInt(chat.size)
            for (message in chat) {
                message.writeToParcel(this, flags)
            }
            writeInt(if (showBracket) 1 else 0)
            writeInt(tournamentOldTagId)
            // A local copy is needed because oddLine is a var and cannot be smart-cast to
            // non-null.
            val line = oddLine
            if (line == null) {
                writeInt(0)
            } else {
                writeInt(1)
                line.writeToParcel(this, flags)
            }
            writeInt(if (isFromWinners) 1 else 0)
            writeString(date)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewSeriesModel> {
        override fun createFromParcel(parcel: Parcel): NewSeriesModel {
            return NewSeriesModel(parcel)
        }

        override fun newArray(size: Int): Array<NewSeriesModel?> {
            return arrayOfNulls(size)
        }
    }
}

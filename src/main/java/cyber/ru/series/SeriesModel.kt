/*
 * Describes one series between two teams: schedule, format, league, matches, streams, the user's
 * vote, chat, odds line and bracket flags. Its writeToParcel and CREATOR.createFromParcel must
 * read and write the same fields in the same order, because the reader passes values to the
 * constructor by position. Nullable objects are stored as a 0/1 flag followed by the object, and
 * booleans are stored as ints. The equals, hashCode and toString methods all cover the same
 * seventeen fields.
 */
package cyber.ru.series

import android.os.Parcel
import android.os.Parcelable
import calendar.DateHolder
import cyber.ru.model.ChatModel
import cyber.ru.model.MatchModel
import cyber.ru.model.StreamModel
import cyber.ru.model.TeamPreviewModel
import cyber.ru.model.VoteModel
import cyber.ru.odd.OddLineEntity
import cyber.ru.tournament.model.TournamentGridInterface
import java.util.Collections

/**
 * Every parameter has a default, so on the JVM a no-argument constructor also exists. The
 * parameter order must stay in step with the positional arguments in CREATOR.
 */
class SeriesModel(
    @JvmField
    val id: Int = 0,
    @JvmField
    val start: Long = 0L,
    @JvmField
    val type: SeriesType = SeriesType.BO1,
    @JvmField
    val leagueName: String? = null,
    val isLive: Boolean = false,
    val isVideo: Boolean = false,
    @JvmField
    val firstTeam: TeamPreviewModel? = null,
    @JvmField
    val secondTeam: TeamPreviewModel? = null,
    val matches: List<MatchModel> = Collections.emptyList(),
    val stream: List<StreamModel> = Collections.emptyList(),
    val userMatchResult: VoteModel? = null,
    val chat: List<ChatModel> = Collections.emptyList(),
    val showBracket: Boolean = false,
    @JvmField
    val tournamentId: Int = 0,
    var oddLine: OddLineEntity? = null,
    var isFromWinners: Boolean = false,
    override var date: String? = null
): Parcelable, TournamentGridInterface, DateHolder {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(start)
        // writeParcelable stores the SeriesType class name, then its own data (the ordinal), and
        // the reader's readParcelable consumes both.
        dest.writeParcelable(type, flags)
        dest.writeString(leagueName)
        // Booleans are stored as 1 or 0 and read back as "!= 0", so any non-zero int would read as
        // true.
        dest.writeInt(if (isLive) 1 else 0)
        dest.writeInt(if (isVideo) 1 else 0)
        if(firstTeam == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The team is written inline with no class name, so the reader must call
            // TeamPreviewModel.CREATOR directly rather than readParcelable. Smart cast works here
            // because firstTeam is a val.
            firstTeam.writeToParcel(dest, flags)
        }
        if(secondTeam == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            secondTeam.writeToParcel(dest, flags)
        }
        // Lists are written as their size followed by the items, without per-item null markers
        dest.writeInt(matches.size)
        // Matches are written inline like the teams, while stream and chat items go through
        // writeParcelable with a class name. That is why the three list readers differ.
        for (match in matches) match.writeToParcel(dest, flags)
        dest.writeInt(stream.size)
        for (item in stream) dest.writeParcelable(item, flags)
        if(userMatchResult == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userMatchResult.writeToParcel(dest, flags)
        }
        dest.writeInt(chat.size)
        for (item in chat) dest.writeParcelable(item, flags)
        dest.writeInt(if (showBracket) 1 else 0)
        dest.writeInt(tournamentId)
        if(oddLine == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // oddLine is a var, so the null check above cannot smart-cast it and a safe call is
            // needed.
            oddLine?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isFromWinners) 1 else 0)
        // date is the last value, and readString in CREATOR must also be the last read.
        dest.writeString(date)
    }

    /**
     * Lists are compared by content through List.equals, so two models built from equal data are
     * equal even if they are different list instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesModel) return false

        if (id != other.id) return false
        if (start != other.start) return false
        if (type != other.type) return false
        if (leagueName != other.leagueName) return false
        if (isLive != other.isLive) return false
        if (isVideo != other.isVideo) return false
        if (firstTeam != other.firstTeam) return false
        if (secondTeam != other.secondTeam) return false
        if (matches != other.matches) return false
        if (stream != other.stream) return false
        if (userMatchResult != other.userMatchResult) return false
        if (chat != other.chat) return false
        if (showBracket != other.showBracket) return false
        if (tournamentId != other.tournamentId) return false
        if (oddLine != other.oddLine) return false
        if (isFromWinners != other.isFromWinners) return false
        if (date != other.date) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null counting as 0. For
     * example, id=2 and start=5 give 31*2+5=67 before type is added. Overflow wraps silently in
     * Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + start.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (leagueName?.hashCode() ?: 0)
        result = 31 * result + (if (isLive) 1 else 0)
        result = 31 * result + (if (isVideo) 1 else 0)
        result = 31 * result + (firstTeam?.hashCode() ?: 0)
        result = 31 * result + (secondTeam?.hashCode() ?: 0)
        result = 31 * result + matches.hashCode()
        result = 31 * result + stream.hashCode()
        result = 31 * result + (userMatchResult?.hashCode() ?: 0)
        result = 31 * result + chat.hashCode()
        result = 31 * result + (if (showBracket) 1 else 0)
        result = 31 * result + tournamentId
        result = 31 * result + (oddLine?.hashCode() ?: 0)
        result = 31 * result + (if (isFromWinners) 1 else 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("SeriesModel(id=" + id + ", start=" + start + ", type=" + type + ", leagueName=" + leagueName
                + ", isLive=" + isLive + ", isVideo=" + isVideo
                + ", firstTeam=" + firstTeam + ", secondTeam=" + secondTeam
                + ", matches=" + matches
                + ", stream=" + stream + ", userMatchResult=" + userMatchResult
                + ", chat=" + chat
                + ", showBracket=" + showBracket + ", tournamentId=" + tournamentId
                + ", oddLine=" + oddLine
                + ", isFromWinners=" + isFromWinners
                + ", date=" + date
                + ")")
    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<SeriesModel> {

            override fun createFromParcel(parcel: Parcel): SeriesModel {
                // The arguments are evaluated left to right, so each read here consumes the parcel
                // in exactly the order writeToParcel produced.
                return SeriesModel(
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readParcelable<SeriesType>(SeriesModel::class.java.classLoader)!!,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if(parcel.readInt()==0) null else TeamPreviewModel.CREATOR.createFromParcel(parcel),
                        if(parcel.readInt()==0) null else  TeamPreviewModel.CREATOR.createFromParcel(parcel),
                        run {
                            val size = parcel.readInt()
                            // The list is presized from the stored count, and a count of 0 simply
                            // produces an empty list.
                            val array = ArrayList<MatchModel>(size)
                            for (index in 0 until size) array.add(MatchModel.CREATOR.createFromParcel(parcel))
                            array
                        },
                        run {
                            val size = parcel.readInt()
                            // readParcelable returns a nullable type, so items are collected as
                            // StreamModel? and the list is cast afterwards to the non-null list
                            // type the constructor takes.
                            val array = ArrayList<StreamModel?>(size)
                            for (index in 0 until size) {
                                array.add(parcel.readParcelable<StreamModel>(SeriesModel::class.java.classLoader))
                            }
                            array as List<StreamModel>
                        },
                        if(parcel.readInt()==0) null else VoteModel.CREATOR.createFromParcel(parcel),
                        run {
                            val size = parcel.readInt()
                            // Same pattern as stream: a count, then items read with readParcelable
                            // and SeriesModel's class loader.
                            val array = ArrayList<ChatModel?>(size)
                            for (index in 0 until size) {
                                array.add(parcel.readParcelable<ChatModel>(SeriesModel::class.java.classLoader))
                            }
                            array as List<ChatModel>
                        },
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        if(parcel.readInt()==0) null else OddLineEntity.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readString()
                )
            }

            // Supplies the typed array Parcelable needs for arrays of this class, filled with
            // nulls.
            override fun newArray(size: Int): Array<SeriesModel?> = arrayOfNulls(size)
        }
    }
}

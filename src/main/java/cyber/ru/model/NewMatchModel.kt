/*
 * Describes one match as an id, a mutable duration, a status and two optional teams plus optional
 * graphics, and makes the whole tree parcelable. Each optional child is written as a 0/1 presence
 * flag followed, when present, by its own inline record. The creator reads the same sequence back,
 * so write order and read order must match step for step.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import app.model2.MatchStatus
import app.model2.Side

data class NewMatchModel(
    val id: String,
    var duration: Double,
    val status: MatchStatus,
    val firstTeam: NewMatchTeamModel?,
    val secondTeam: NewMatchTeamModel?,
    val graphics: NewGraphicModel?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeDouble(duration)
        // Status travels as its name, so the name written here must be one that
        // MatchStatus.valueOf accepts on the reading side.
        out.writeString(status.name)
        // A null team writes only 0, while a present team writes 1 and then its full record, so
        // the reader knows whether to parse a team or move on.
        if (firstTeam == null) out.writeInt(0)
        else {
            out.writeInt(1)
            firstTeam.writeToParcel(out, flags)
        }
        if (secondTeam == null) out.writeInt(0)
        else {
            out.writeInt(1)
            secondTeam.writeToParcel(out, flags)
        }
        if (graphics == null) out.writeInt(0)
        else {
            out.writeInt(1)
            graphics.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    class NewMatchModelCreator : Parcelable.Creator<NewMatchModel> {
        /**
         * Arguments are read positionally in write order; the !! calls rely on writeToParcel
         * always writing a non-null id and status name.
         */
        override fun createFromParcel(parcel: Parcel): NewMatchModel {
            return NewMatchModel(
                parcel.readString()!!,
                parcel.readDouble(),
                MatchStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else NewMatchTeamModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NewMatchTeamModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NewGraphicModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewMatchModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewMatchModel> = NewMatchModelCreator()
    }

    /**
     * Computed once at construction and declared outside the constructor, so equals, hashCode and
     * toString ignore it; it is false when firstTeam or its side is null.
     */
    val isDire: Boolean = Side.DIRE == firstTeam?.side
}

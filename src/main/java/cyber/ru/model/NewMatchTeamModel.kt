/*
 * Describes one side of a match: id, optional side, a win flag, lists of picks, bans and players,
 * and five integer totals. It is written into the parent NewMatchModel's parcel. Each list is
 * written as its size followed by that many child records, with no null marker because the lists
 * are non-null. The creator reads the sizes back and rebuilds ArrayLists of exactly that length,
 * so every child type's own read and write order also shapes this layout.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import app.model2.Side

data class NewMatchTeamModel(
    val id: String,
    val side: Side?,
    val isWinner: Boolean,
    val picks: List<NewPickModel>,
    val bans: List<NewBanModel>,
    val players: List<NewMatchPlayerModel>,
    val kills: Int,
    val gold: Int,
    val exp: Int,
    val towers: Int,
    val barracks: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Side travels as a 0/1 flag and then its name, which must later be accepted by
        // Side.valueOf.
        if (side == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(side.name)
        }
        // Parcel has no boolean writer used here, so true is stored as 1 and false as 0, and the
        // reader treats any nonzero value as true.
        out.writeInt(if (isWinner) 1 else 0)
        // For three picks the parcel holds 3 followed by three logo strings, and the reader loops
        // exactly three times.
        out.writeInt(picks.size)
        picks.forEach { w -> w.writeToParcel(out, flags) }
        out.writeInt(bans.size)
        bans.forEach { w -> w.writeToParcel(out, flags) }
        out.writeInt(players.size)
        // Each player writes its whole nested record, items included, before the next player
        // starts.
        players.forEach { w -> w.writeToParcel(out, flags) }
        out.writeInt(kills)
        out.writeInt(gold)
        out.writeInt(exp)
        out.writeInt(towers)
        out.writeInt(barracks)
    }

    override fun describeContents(): Int = 0

    class NewMatchTeamModelCreator : Parcelable.Creator<NewMatchTeamModel> {
        override fun createFromParcel(parcel: Parcel): NewMatchTeamModel {
            return NewMatchTeamModel(
                id = parcel.readString()!!,
                side = if (parcel.readInt() == 0) null else Side.valueOf(parcel.readString()!!),
                isWinner = parcel.readInt() != 0,
                picks = run {
                    val count = parcel.readInt()
                    ArrayList<NewPickModel>(count).also { picks ->
                        repeat(count) { picks.add(NewPickModel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                bans = run {
                    val count = parcel.readInt()
                    ArrayList<NewBanModel>(count).also { bans ->
                        repeat(count) { bans.add(NewBanModel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                players = run {
                    val count = parcel.readInt()
                    ArrayList<NewMatchPlayerModel>(count).also { players ->
                        repeat(count) { players.add(NewMatchPlayerModel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                kills = parcel.readInt(),
                gold = parcel.readInt(),
                exp = parcel.readInt(),
                towers = parcel.readInt(),
                barracks = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewMatchTeamModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewMatchTeamModel> = NewMatchTeamModelCreator()
    }
}

/*
 * Describes one side of a match, with its picks, bans, players and team totals, and parcels it.
 * Each list is written as its size followed by each element's own writeToParcel output, with no
 * type tag. createFromParcel rebuilds a list by reading that size and calling the element's
 * CREATOR that many times, so writer and reader must walk lists and scalars in the same order.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class MatchTeamModel(
    val side: String?,
    val isWinner: Boolean,
    val picks: List<PickModel>,
    val bans: List<BanModel>,
    val players: List<MatchPlayerModel>,
    val kills: Int,
    val gold: Int,
    val exp: Int,
    val towers: Int,
    val barracks: Int
) : Parcelable {

    constructor() : this(null, false, emptyList(), emptyList(), emptyList(), 0, 0, 0, 0, 0) {

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(side)
        // The boolean travels as an int, 1 or 0, and the reader treats any nonzero value as true.
        writeInt((if (isWinner) 1 else 0))
        // For 2 picks, 1 ban and 5 players, the stream after the flag is 2, two picks, 1, one ban,
        // 5, five players, then the five totals.
        writeInt(picks.size)
        picks.forEach { it.writeToParcel(this, flags) }
        writeInt(bans.size)
        bans.forEach { it.writeToParcel(this, flags) }
        writeInt(players.size)
        players.forEach { it.writeToParcel(this, flags) }
        writeInt(kills)
        writeInt(gold)
        writeInt(exp)
        writeInt(towers)
        writeInt(barracks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchTeamModel> = object : Parcelable.Creator<MatchTeamModel> {
            override fun createFromParcel(parcel: Parcel): MatchTeamModel = MatchTeamModel(
                parcel.readString(),
                0 != parcel.readInt(),
                ArrayList<PickModel>().apply {
                    // A count of 0 adds nothing, so an empty list comes back as an empty
                    // ArrayList.
                    parcel.readInt().let {
                        (0 until it).forEach { _ ->
                            add(PickModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                ArrayList<BanModel>().apply {
                    parcel.readInt().let {
                        (0 until it).forEach { _ ->
                            add(BanModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                ArrayList<MatchPlayerModel>().apply {
                    parcel.readInt().let {
                        (0 until it).forEach { _ ->
                            add(MatchPlayerModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<MatchTeamModel?> = arrayOfNulls(size)
        }
    }
}

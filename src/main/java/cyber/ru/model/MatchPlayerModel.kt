/*
 * Carries one player's line in a match and converts it to and from a Parcel: identity strings,
 * hero, item list and per-match counters. writeToParcel and CREATOR are two positional lists of
 * seventeen fields, and the reader has no field names. Any field added, removed or reordered must
 * change both sides the same way, or later values shift into the wrong properties.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class MatchPlayerModel(
    val id: Int,
    val tagId: Int,
    val playerId: Int,
    val logo: String?,
    val nick: String?,
    val role: String?,
    val hero: HeroModel?,
    val items: List<ItemModel>?,
    val kills: Int,
    val death: Int,
    val assists: Int,
    val lastHits: Int,
    val denies: Int,
    val gold: Int,
    val goldPerMin: Int,
    val expPerMin: Int,
    val level: Int
) : Parcelable {

    /**
     * Sets every counter to zero and every reference, including the item list, to null.
     */
    constructor() : this(0, 0, 0, null, null, null, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0) {

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeInt(tagId)
        writeInt(playerId)
        writeString(logo)
        writeString(nick)
        writeString(role)
        writeParcelable(hero, flags)
        // writeTypedList stores the size and then each item without its class name, so the reader
        // must use ItemModel.CREATOR. A null list is written as -1 and comes back as null.
        writeTypedList(items)
        writeInt(kills)
        writeInt(death)
        writeInt(assists)
        writeInt(lastHits)
        writeInt(denies)
        writeInt(gold)
        writeInt(goldPerMin)
        writeInt(expPerMin)
        writeInt(level)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchPlayerModel> =
            object : Parcelable.Creator<MatchPlayerModel> {
                // Reads follow the write sequence exactly: three ints, three strings, hero, items,
                // then nine ints.
                override fun createFromParcel(source: Parcel): MatchPlayerModel =
                    MatchPlayerModel(
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable<HeroModel>(HeroModel::class.java.classLoader),
                        source.createTypedArrayList(ItemModel.CREATOR),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<MatchPlayerModel?> = arrayOfNulls(size)
            }
    }
}

/*
 * Holds one player's line in a match: ids, nick, logo, optional hero, optional item list and nine
 * integer stats. It is parcelable so it can ride inside NewMatchTeamModel's player list.
 * writeToParcel emits strings, then flagged hero and items, then the stats in a fixed order. The
 * creator mirrors that sequence exactly, and any change to one side must be made to the other.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class NewMatchPlayerModel(
    val playerId: String,
    val oldTagId: Int,
    val logo: String?,
    val nick: String?,
    val hero: NewHeroModel?,
    val items: List<NewItemModel>?,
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
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(playerId)
        out.writeInt(oldTagId)
        out.writeString(logo)
        out.writeString(nick)
        // A 0 flag means no hero, and 1 means a full NewHeroModel record follows.
        if (hero == null) out.writeInt(0) else {
            out.writeInt(1)
            hero.writeToParcel(out, flags)
        }
        // A null list writes only 0, while an empty list writes 1 and a count of 0, so null and
        // empty survive the round trip as different values.
        if (items == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { w -> w.writeToParcel(out, flags) }
        }
        // The nine stats are written without markers, so their order here is the only thing that
        // tells the reader which is which.
        out.writeInt(kills)
        out.writeInt(death)
        out.writeInt(assists)
        out.writeInt(lastHits)
        out.writeInt(denies)
        out.writeInt(gold)
        out.writeInt(goldPerMin)
        out.writeInt(expPerMin)
        out.writeInt(level)
    }

    override fun describeContents(): Int = 0

    class NewMatchPlayerModelCreator : Parcelable.Creator<NewMatchPlayerModel> {
        /**
         * Kotlin evaluates named arguments in the order they are written, and this order follows
         * writeToParcel field by field.
         */
        override fun createFromParcel(parcel: Parcel): NewMatchPlayerModel {
            return NewMatchPlayerModel(
                playerId = parcel.readString()!!,
                oldTagId = parcel.readInt(),
                logo = parcel.readString(),
                nick = parcel.readString(),
                hero = if (parcel.readInt() == 0) null else NewHeroModel.CREATOR.createFromParcel(parcel),
                items = if (parcel.readInt() == 0) null else {
                    // For two items the parcel holds 1, 2 and then two logo strings; the count is
                    // read first so the loop consumes exactly that many records.
                    val count = parcel.readInt()
                    ArrayList<NewItemModel>(count).also { items ->
                        repeat(count) { items.add(NewItemModel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                kills = parcel.readInt(),
                death = parcel.readInt(),
                assists = parcel.readInt(),
                lastHits = parcel.readInt(),
                denies = parcel.readInt(),
                gold = parcel.readInt(),
                goldPerMin = parcel.readInt(),
                expPerMin = parcel.readInt(),
                level = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewMatchPlayerModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewMatchPlayerModel> = NewMatchPlayerModelCreator()
    }
}

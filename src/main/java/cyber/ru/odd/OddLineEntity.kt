/*
 * Pairs a series id with its odds and its bookmaker, mapped from the JSON keys series_id, odds and
 * bookmaker. Both nested objects are written into the same Parcel right after the id and read back
 * through their own CREATORs. equals and hashCode rely on the nested classes' own equals and
 * hashCode.
 */
package cyber.ru.odd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class OddLineEntity(
    @b_2("series_id") val seriesId: Int,
    @b_2("odds") val odds: OddEntity,
    @b_2("bookmaker") val bookmaker: BookmakerEntity
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OddLineEntity> = object : Parcelable.Creator<OddLineEntity> {

            // Order matters: first the id int, then OddEntity's three strings, then
            // BookmakerEntity's int and two strings, exactly as writeToParcel lays them down.
            override fun createFromParcel(parcel: Parcel) = OddLineEntity(
                parcel.readInt(), OddEntity.CREATOR.createFromParcel(parcel), BookmakerEntity.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(i: Int) = arrayOfNulls<OddLineEntity>(i)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OddLineEntity) return false

        if (seriesId != other.seriesId) return false
        if (odds != other.odds) return false
        if (bookmaker != other.bookmaker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seriesId
        result = 31 * result + odds.hashCode()
        result = 31 * result + bookmaker.hashCode()
        return result
    }

    override fun toString(): String =
        "OddLineEntity(seriesId=$seriesId, odds=$odds, bookmaker=$bookmaker)"

    /**
     * Passes this Parcel and the flags to each child, so their fields follow seriesId inline
     * rather than as separate parcelables.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(seriesId)
            odds.writeToParcel(this, flags)
            bookmaker.writeToParcel(this, flags)
        }
    }
}

/*
 * Holds the odds for one match as strings taken from the JSON keys first_team_win, second_team_win
 * and draw. It writes them to a Parcel as three strings in that order. Only draw may be null, and
 * equals, hashCode and toString all accept a null draw.
 */
package cyber.ru.odd

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class OddEntity(
    @b_2("first_team_win") val firstTeamWin: String,
    @b_2("second_team_win") val secondTeamWin: String,
    /**
     * Draw - can be null
     */
    @b_2("draw") val draw: String?
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OddEntity> = object : Parcelable.Creator<OddEntity> {

            // The first two reads use !!, so a null there throws, while the third read keeps a
            // null draw. This order must match writeToParcel.
            override fun createFromParcel(parcel: Parcel) = OddEntity(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()
            )

            override fun newArray(i: Int) = arrayOfNulls<OddEntity>(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OddEntity) return false

        if (firstTeamWin != other.firstTeamWin) return false
        if (secondTeamWin != other.secondTeamWin) return false
        if (draw != other.draw) return false

        return true
    }

    /**
     * A null draw adds 0. An entity with a null draw can therefore share a hash with one whose
     * draw hashes to 0, though equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = firstTeamWin.hashCode()
        result = 31 * result + secondTeamWin.hashCode()
        result = 31 * result + (draw?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "OddEntity(first_team_win=$firstTeamWin, second_team_win=$secondTeamWin, draw=$draw)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(firstTeamWin)
            writeString(secondTeamWin)
            writeString(draw)
        }
    }
}

/*
 * Holds one match's id, duration, both teams and graphics, and flattens them into an Android
 * Parcel. CREATOR must read id, duration and the three nested objects in exactly the order
 * writeToParcel writes them.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class MatchModel(
    val id: Long,
    var duration: Int,
    val firstTeam: MatchTeamModel?,
    val secondTeam: MatchTeamModel?,
    val graphics: GraphicModel?
) : Parcelable {

    /**
     * Leaves both numbers at zero and every nested part null.
     */
    constructor() : this(0, 0, null, null, null) {

    }

    val isDire: Boolean
        get() {
            // A null first team or side compares unequal to the literal, so the result is false.
            return "Dire" == firstTeam?.side
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeInt(duration)
        // writeParcelable tags each value with its class and allows null, which is why each read
        // passes a class loader.
        writeParcelable(firstTeam, flags)
        writeParcelable(secondTeam, flags)
        writeParcelable(graphics, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchModel> = object : Parcelable.Creator<MatchModel> {
            override fun createFromParcel(source: Parcel): MatchModel = MatchModel(
                source.readLong(),
                source.readInt(),
                source.readParcelable<MatchTeamModel>(MatchTeamModel::class.java.classLoader),
                source.readParcelable<MatchTeamModel>(MatchTeamModel::class.java.classLoader),
                source.readParcelable<GraphicModel>(GraphicModel::class.java.classLoader)
            )
            override fun newArray(size: Int): Array<MatchModel?> = arrayOfNulls(size)
        }
    }
}

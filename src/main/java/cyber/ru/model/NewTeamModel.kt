/*
 * Writes a team record to an Android Parcel and rebuilds it, with both directions following one
 * field order: id, tagId, name, country flags, logo, series, players, points, then the contestant
 * flag. Lists are stored as a count followed by each element, so a team with three players writes
 * 3 and then three full player records in NewPlayerModel's own layout.
 */
package cyber.ru.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import cyber.ru.series.SeriesModel
import rating.RatingItem

@SuppressLint("ParcelCreator")
data class NewTeamModel(val id: String,
                        val tagId: Int,
                        val name: String,
                        val country: List<NewFlagModel>,
                        val logo: String?,
                        val series: List<SeriesModel>,
                        val players: List<NewPlayerModel>,
                        val points: Int,
                        val internationalContestant: Boolean
) : RatingItem, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(tagId)
        dest.writeString(name)
        dest.writeInt(country.size)
        country.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(logo)
        dest.writeInt(series.size)
        series.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(players.size)
        // Each player writes its own nested flags, heroes, team and series, so the parcel grows
        // with every player's contents.
        players.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(points)
        // The flag travels as an Int: true becomes 1, and any non-zero value reads back as true.
        dest.writeInt(if (internationalContestant) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewTeamModel> = object : Parcelable.Creator<NewTeamModel> {
            override fun createFromParcel(source: Parcel): NewTeamModel {
                val id = source.readString()
                val tagId = source.readInt()
                val name = source.readString()
                val country = mutableListOf<NewFlagModel>().apply {
                    repeat(source.readInt()) {
                        this.add(NewFlagModel.CREATOR.createFromParcel(source))
                    }
                }
                val logo = source.readString()
                val series = mutableListOf<SeriesModel>().apply {
                    repeat(source.readInt()) {
                        this.add(SeriesModel.CREATOR.createFromParcel(source))
                    }
                }
                val players = mutableListOf<NewPlayerModel>().apply {
                    repeat(source.readInt()) {
                        this.add(NewPlayerModel.CREATOR.createFromParcel(source))
                    }
                }
                val points = source.readInt()
                val internationalContestant = source.readInt() != 0
                // Both strings were written from non-null properties, so the !! only throws if the
                // parcel was written in another layout.
                return NewTeamModel(id!!, tagId, name!!, country, logo, series, players, points, internationalContestant)
            }

            override fun newArray(size: Int): Array<NewTeamModel?> = arrayOfNulls(size)
        }
    }
}

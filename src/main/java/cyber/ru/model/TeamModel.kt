/*
 * Represents a team, with its series and optional roster, as a rating entry that can also be
 * passed through a Parcel. writeToParcel and the Parcel constructor mirror each other slot by
 * slot. Lists are encoded as a count followed by each element's own parcel data, and CREATOR sends
 * unparcelling to that constructor.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import cyber.ru.series.SeriesModel
import rating.RatingItem

class TeamModel(
    val id: Int = 0,
    val tagId: Int = 0,
    val name: String? = null,
    val country: String? = null,
    val logo: String? = null,
    val series: List<SeriesModel> = emptyList(),
    val players: List<PlayerModel>? = null,
    val points: Int = 0,
    val internationalContestant: Boolean = false
) : RatingItem, Parcelable {

    /**
     * Arguments are evaluated left to right, so the reads follow the write order exactly. For
     * players the first int is a presence flag: 0 gives null, otherwise a second int gives the
     * count. List(n) then calls the reader n times in sequence, so each element is taken from
     * where writeToParcel left it.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        List(source.readInt()) { SeriesModel.CREATOR.createFromParcel(source) },
        if (source.readInt() == 0) null else List(source.readInt()) { PlayerModel.CREATOR.createFromParcel(source) },
        source.readInt(),
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
       writeInt(id)
       writeInt(tagId)
       writeString(name)
       writeString(country)
       writeString(logo)
       writeInt(series.size)
       for (item in series) {
           item.writeToParcel(dest, flags)
       }
       // The flag keeps null and empty apart: a null roster writes just 0, while an empty roster
       // writes 1 then 0 and comes back as an empty list rather than null.
       if (players==null){
           writeInt(0)
       }else{
           writeInt(1)
           writeInt(players.size)
           for (player in players) {
               player.writeToParcel(dest, flags)
           }
       }
       writeInt(points)
       writeInt(if (internationalContestant) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamModel) return false

        if (id != other.id) return false
        if (tagId != other.tagId) return false
        if (name != other.name) return false
        if (country != other.country) return false
        if (logo != other.logo) return false
        // List equality compares element by element in order, so this result depends on
        // SeriesModel and PlayerModel equals, and the same items in a different order are unequal.
        if (series != other.series) return false
        if (players != other.players) return false
        if (points != other.points) return false
        if (internationalContestant != other.internationalContestant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + tagId
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + series.hashCode()
        result = 31 * result + (players?.hashCode() ?: 0)
        result = 31 * result + points
        result = 31 * result + (if (internationalContestant) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TeamModel(id=$id, tagId=$tagId, name=$name, country=$country, logo=$logo, series=$series, players=$players, points=$points, internationalContestant=$internationalContestant)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamModel> = object : Parcelable.Creator<TeamModel> {
            override fun createFromParcel(source: Parcel): TeamModel = TeamModel(source)
            override fun newArray(size: Int): Array<TeamModel?> = arrayOfNulls(size)
        }
    }
}

/*
 * Serialises a player profile to and from an Android Parcel. writeToParcel and
 * PlayerCreator.createFromParcel must handle the fields in the same order: id, the four strings,
 * the flag list, the optional hero list, tagId, the optional team, then the series list. Each list
 * is written as a count followed by each element's own parcel payload. Each nullable object is
 * preceded by a 0/1 marker int. Adding or reordering a field means changing both methods together.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import cyber.ru.series.SeriesModel
import java.util.Collections

data class PlayerModel(
    val id: Int,
    val logo: String?,
    val nick: String?,
    val name: String?,
    val role: String?,
    val flags: List<FlagModel>,
    val heroes: List<HeroModel>?,
    val tagId: Int,
    val team: TeamPreviewModel?,
    val series: List<SeriesModel>

): Parcelable {
    /**
     * Builds an empty player with zero ids, null text fields, no heroes or team, and empty flag
     * and series lists.
     */
    constructor(): this(0, null, null, null, null, Collections.emptyList(), null, 0, null, Collections.emptyList())

    companion object {
        // @JvmField exposes CREATOR as a static field on PlayerModel, which is where Android's
        // parcel reading looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerModel> = PlayerCreator()
    }

    class PlayerCreator: Parcelable.Creator<PlayerModel> {
        override fun createFromParcel(parcel: Parcel): PlayerModel {
            val id = parcel.readInt()
            val logo = parcel.readString()
            val nick = parcel.readString()
            val name = parcel.readString()
            val role = parcel.readString()
            // A negative count read here would make the ArrayList constructor throw
            // IllegalArgumentException.
            val listSize = parcel.readInt()
            val flags = ArrayList<FlagModel>(listSize)
            var index = 0
            while (index != listSize) {
                val flag = FlagModel.CREATOR.createFromParcel(parcel)
                flags.add(flag)
                index++
            }

            // A zero marker means heroes was null when written. Any other value means a size and
            // that many hero payloads follow, so an empty list and null stay distinct.
            val heroesListNull = parcel.readInt()
            val heroesList = if (heroesListNull == 0) {
                null
            } else {
                val heroesListSize = parcel.readInt()
                val heroesList = ArrayList<HeroModel>(heroesListSize)
                index = 0
                while (index != heroesListSize) {
                    val hero = HeroModel.CREATOR.createFromParcel(parcel)
                    heroesList.add(hero)
                    index++
                }
                heroesList
            }

            val tagId = parcel.readInt()
            // Team uses the same 0/1 marker scheme as heroes, so a team payload is read only when
            // the marker is non-zero.
            val teamNull = parcel.readInt()

            val team = if (teamNull == 0) {
                null
            } else {
                TeamPreviewModel.CREATOR.createFromParcel(parcel)
            }

            val seriesListSize = parcel.readInt()
            val seriesList = ArrayList<SeriesModel>(seriesListSize)
            index = 0
            while (index != seriesListSize) {
                val series = SeriesModel.CREATOR.createFromParcel(parcel)
                seriesList.add(series)
                index++
            }

            return PlayerModel(
                id = id,
                logo = logo,
                nick = nick,
                name = name,
                role = role,
                flags = flags,
                heroes = heroesList,
                tagId = tagId,
                team = team,
                series = seriesList
            )
        }

        override fun newArray(size: Int): Array<PlayerModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(logo)
        out.writeString(nick)
        out.writeString(name)
        out.writeString(role)
        // Inside this method the flags parameter shadows the property, so this.flags is needed to
        // reach the list. The parameter is what gets passed on to each element.
        out.writeInt(this.flags.size)
        this.flags.forEach { it.writeToParcel(out, flags) }
        if (heroes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(heroes.size)
            heroes.forEach { it.writeToParcel(out, flags) }
        }
        out.writeInt(tagId)
        if (team == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            team.writeToParcel(out, flags)
        }
        out.writeInt(series.size)
        series.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }
}

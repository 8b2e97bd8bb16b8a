/*
 * Carries a player record across Android Parcel boundaries by writing every field in a fixed order
 * and reading them back in that same order. writeToParcel and CREATOR.createFromParcel form a
 * pair. Each list goes out as a count followed by its elements, and each nullable nested value
 * goes out behind a 0/1 presence marker, so a change to one side must be mirrored on the other.
 * Nested values are written by their own writeToParcel and read by their own CREATOR, so their
 * layouts sit inline.
 */
package cyber.ru.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import cyber.ru.series.SeriesModel

@SuppressLint("ParcelCreator")
data class NewPlayerModel(val id: String,
                          val tagId: Int,
                          val logo: String?,
                          val nick: String?,
                          val name: String?,
                          val role: String?,
                          val flags: List<NewFlagModel>,
                          val heroes: ArrayList<HeroModel>?,
                          val team: TeamPreviewModel?,
                          val series: List<SeriesModel>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(tagId)
        dest.writeString(logo)
        dest.writeString(nick)
        dest.writeString(name)
        dest.writeString(role)
        // Here this.flags is the list of flag models, while the bare flags is the Int parameter,
        // which is passed unchanged to each nested writer.
        dest.writeInt(this.flags.size)
        this.flags.forEach { it.writeToParcel(dest, flags) }
        // The marker keeps null apart from an empty list: null writes just 0, while a list of two
        // heroes writes 1, then 2, then both heroes.
        if (heroes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(heroes.size)
            heroes.forEach { it.writeToParcel(dest, flags) }
        }
        if (team == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            team.writeToParcel(dest, flags)
        }
        dest.writeInt(series.size)
        series.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewPlayerModel> = object : Parcelable.Creator<NewPlayerModel> {
            override fun createFromParcel(source: Parcel): NewPlayerModel {
                val id = source.readString()
                val tagId = source.readInt()
                val logo = source.readString()
                val nick = source.readString()
                val name = source.readString()
                val role = source.readString()
                val flags = mutableListOf<NewFlagModel>().apply {
                    repeat(source.readInt()) {
                        this.add(NewFlagModel.CREATOR.createFromParcel(source))
                    }
                }
                // The presence marker is read first, and the count that follows is read only when
                // the marker is non-zero, mirroring the write side.
                val heroes = if (source.readInt() == 0)
                    null
                else
                    ArrayList<HeroModel>().apply {
                        repeat(source.readInt()) {
                            this += HeroModel.CREATOR.createFromParcel(source)
                        }
                    }
                val team = if (source.readInt() == 0)
                    null
                else
                    TeamPreviewModel.CREATOR.createFromParcel(source)
                val series = mutableListOf<SeriesModel>().apply {
                    repeat(source.readInt()) {
                        this.add(SeriesModel.CREATOR.createFromParcel(source))
                    }
                }
                // id was written from a non-null String, so the !! only fails if the parcel does
                // not hold this layout.
                return NewPlayerModel(id!!, tagId, logo, nick, name, role, flags, heroes, team, series)
            }

            override fun newArray(size: Int): Array<NewPlayerModel?> = arrayOfNulls(size)
        }
    }
}

/*
 * Describes a hero by id, name, logo and win and lose counts, and makes it Parcelable. The parcel
 * order (id, name, logo, win, lose) differs from the constructor order (id, win, lose, name,
 * logo), so createFromParcel reads into locals and then passes them in constructor order.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

class HeroModel(
        val id: Int = 0,
        val win: Int = 0,
        val lose: Int = 0,
        val name: String? = null,
        val logo: String? = null
) : Parcelable {

    /**
     * This write order is the parcel contract; the CREATOR below reads the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeInt(win)
        dest.writeInt(lose)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroModel) return false
        val that = other
        if (id != that.id) return false
        if (if (name != null) name != that.name else that.name != null) return false
        if (if (logo != null) logo != that.logo else that.logo != null) return false
        // win and lose are compared last, after the nullable name and logo checks.
        return win == that.win && lose == that.lose
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + win
        result = 31 * result + lose
        return result
    }

    override fun toString(): String {
        return "HeroModel(id=$id, name=$name, logo=$logo, win=$win, lose=${lose})"
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeroModel> = object : Parcelable.Creator<HeroModel> {
            override fun createFromParcel(source: Parcel): HeroModel {
                val id = source.readInt()
                val name = source.readString()
                val logo = source.readString()
                val win = source.readInt()
                val lose = source.readInt()
                // Arguments follow the constructor order, not the read order; name and logo are
                // both String? and win and lose are both Int, so swapping either pair would still
                // compile.
                return HeroModel(id, win, lose, name, logo)
            }

            override fun newArray(size: Int): Array<HeroModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

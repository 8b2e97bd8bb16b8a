/*
 * An immutable hero record with win and loss counts, a name and a logo that can travel through an
 * Android Parcel. writeToParcel writes the four fields in one fixed order, and the nested creator
 * reads them back in that same order. The companion exposes that creator as CREATOR.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class NewHeroModel(
    val win: Int = 0,
    val lose: Int = 0,
    val name: String? = null,
    val logo: String? = null
) : Parcelable {
    // Fields are printed and hashed in name, logo, win, lose order, not in constructor order
    override fun toString(): String = "NewHeroModel(name=$name, logo=$logo, win=$win, lose=$lose)"

    /**
     * Folds the fields with the usual factor 31; for example, with name and logo null, win 2 and
     * lose 1 it gives ((0*31+0)*31+2)*31+1 = 63.
     */
    override fun hashCode(): Int =
        (((name?.hashCode() ?: 0) * 31 + (logo?.hashCode() ?: 0)) * 31 + win) * 31 + lose

    /**
     * The write order here must stay identical to the read order in createFromParcel, since a
     * Parcel carries no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(logo)
        out.writeInt(win)
        out.writeInt(lose)
    }

    override fun describeContents(): Int = 0

    class NewHeroModelCreator : Parcelable.Creator<NewHeroModel> {
        override fun createFromParcel(parcel: Parcel): NewHeroModel = NewHeroModel(
            name = parcel.readString(),
            logo = parcel.readString(),
            win = parcel.readInt(),
            lose = parcel.readInt()
        )

        override fun newArray(size: Int): Array<NewHeroModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewHeroModel> = NewHeroModelCreator()
    }
}

/*
 * Pairs a numeric id with an optional country string and makes it Parcelable; the anonymous
 * CREATOR reads the id and then the country, matching writeToParcel.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

class FlagModel(
        val id: Int = 0,
        val country: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(country)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlagModel) return false
        val that = other
        if (id != that.id) return false
        // A null country equals only another null country.
        return if (country != null) country == that.country else that.country == null
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FlagModel(id=$id, country=$country)"
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagModel> = object : Parcelable.Creator<FlagModel> {
            override fun createFromParcel(source: Parcel): FlagModel {
                // Kotlin evaluates arguments from left to right, so readInt runs before
                // readString, as the write order requires.
                return FlagModel(source.readInt(), source.readString())
            }

            override fun newArray(size: Int): Array<FlagModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Wraps a single nullable logo string so that it can be parceled, and NewMatchPlayerModel writes
 * and reads it that way for each item.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class NewItemModel(val logo: String? = null) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(logo)
    }

    override fun describeContents(): Int = 0

    class NewItemModelCreator : Parcelable.Creator<NewItemModel> {
        /**
         * Reads back the one string that writeToParcel wrote, so a null logo comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): NewItemModel {
            return NewItemModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<NewItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewItemModel> = NewItemModelCreator()
    }
}

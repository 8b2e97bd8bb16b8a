/*
 * Pairs a required string id with an optional country and parcels both as strings, id first.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class NewFlagModel(
    val id: String,
    val country: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(country)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewFlagModel> = object : Parcelable.Creator<NewFlagModel> {
            override fun createFromParcel(parcel: Parcel): NewFlagModel = NewFlagModel(
                parcel.readString()!!,
                parcel.readString()
            )
            override fun newArray(size: Int): Array<NewFlagModel?> = arrayOfNulls(size)
        }
    }
}

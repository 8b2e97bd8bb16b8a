/*
 * Wraps a nullable logo string, passes it to the TextModel base constructor, and parcels only that
 * string.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import app.model.TextModel

data class NewBanModel(
    val logo: String?
) : TextModel(logo), Parcelable {

    constructor() : this(null) {

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(logo)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewBanModel> = object : Parcelable.Creator<NewBanModel> {
            // Rebuilding goes through the primary constructor, so TextModel again receives the
            // parcelled logo.
            override fun createFromParcel(parcel: Parcel): NewBanModel = NewBanModel(
                parcel.readString()
            )
            override fun newArray(size: Int): Array<NewBanModel?> = arrayOfNulls(size)
        }
    }
}

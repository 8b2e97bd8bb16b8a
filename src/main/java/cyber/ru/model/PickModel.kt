/*
 * Wraps pick data for the TextModel base, passing logo to it, and parcels the pick as a single
 * string.
 */
package cyber.ru.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.model.TextModel

@SuppressLint("ParcelCreator")
data class PickModel(val id: Int,
                     val name: String?,
                     val logo: String?,
                     val nick: String?
) : TextModel(logo), Parcelable {
    /**
     * Used by the CREATOR, so a pick rebuilt from a parcel has id 0 and null name and nick,
     * whatever the original held.
     */
    constructor(logo: String?) : this(0, null, logo, null)

    constructor() : this(0, null, null, null)

    // Only the logo is parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(logo)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickModel> = object : Parcelable.Creator<PickModel> {
            override fun createFromParcel(source: Parcel): PickModel = PickModel(source.readString())

            override fun newArray(size: Int): Array<PickModel?> = arrayOfNulls(size)
        }
    }
}

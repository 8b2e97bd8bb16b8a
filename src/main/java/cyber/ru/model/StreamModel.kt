/*
 * Holds a stream's name and link, both mutable and nullable, and parcels them as two strings, name
 * first and then href. CREATOR's type is inferred as StreamCreator, which implements
 * Parcelable.Creator<StreamModel>.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class StreamModel(
    var name: String?,
    var href: String?
): Parcelable {
    constructor(): this(null, null)

    companion object {
        @JvmField
        val CREATOR = StreamCreator()
    }

    class StreamCreator: Parcelable.Creator<StreamModel> {
        override fun createFromParcel(parcel: Parcel): StreamModel {
            return StreamModel(
                name = parcel.readString(),
                href = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StreamModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel, which reads name before href.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(href)
    }
}

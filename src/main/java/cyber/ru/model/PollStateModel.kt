/*
 * Wraps a single nullable state code and parcels it as one string, which writeString and
 * readString carry through even when it is null. The no-arg constructor gives a null code.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class PollStateModel(val code: String?): Parcelable {
    constructor(): this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollStateModel> = PollStateCreator()
    }

    class PollStateCreator: Parcelable.Creator<PollStateModel> {
        override fun createFromParcel(parcel: Parcel): PollStateModel {
            return PollStateModel(
                code = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PollStateModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }
}

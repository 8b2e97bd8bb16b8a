/*
 * Carries a time and an amount as two ints that move through an Android Parcel, written and read
 * in one fixed order.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class AmountModel(
    @JvmField val time: Int = 0,
    @JvmField val amount: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AmountModel> {
            // Constructor arguments are positional, so the first int read becomes time and the
            // second becomes amount.
            override fun createFromParcel(src: Parcel) = AmountModel(
                src.readInt(),
                src.readInt()
            )

            override fun newArray(size: Int): Array<AmountModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(time)
            writeInt(amount)
        }
    }

    override fun describeContents() = 0
}

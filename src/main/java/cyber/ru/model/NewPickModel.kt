/*
 * A pick entry that holds one nullable logo, passes that logo to the TextModel constructor and can
 * be parceled. The parcel layout is just that one string, which NewMatchTeamModel writes for each
 * pick.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import app.model.TextModel

data class NewPickModel(val logo: String? = null) : TextModel(logo), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(logo)
    }

    override fun describeContents(): Int = 0

    class NewPickModelCreator : Parcelable.Creator<NewPickModel> {
        override fun createFromParcel(parcel: Parcel): NewPickModel {
            // Rebuilding from the single logo string also passes it on to the TextModel
            // constructor again.
            return NewPickModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<NewPickModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewPickModel> = NewPickModelCreator()
    }
}

package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import app.model.TextModel

data class BanModel(
        @JvmField val id: Int = 0,
        @JvmField val name: String? = null,
        @JvmField val logo: String? = null
) : TextModel(logo), Parcelable {
    companion object {
        @JvmField
        val CREATOR =
                object : Parcelable.Creator<BanModel> {
                    // The single string read here becomes logo, which is also passed to TextModel.
                    override fun createFromParcel(src: Parcel) = BanModel(logo = src.readString())
                    override fun newArray(size: Int): Array<BanModel?> = arrayOfNulls(size)
                }
    }

    // Only the logo is parcelled; id and name take their defaults when read back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run { writeString(logo) }
    }

    override fun describeContents() = 0
}

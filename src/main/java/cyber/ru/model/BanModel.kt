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
                    // Read in the order written: id, name, then logo, which is also passed to TextModel.
                    override fun createFromParcel(src: Parcel) = BanModel(src.readInt(), src.readString(), src.readString())
                    override fun newArray(size: Int): Array<BanModel?> = arrayOfNulls(size)
                }
    }

    // id, name and logo are parcelled, in the order the creator reads them back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.run { writeString(logo) }
    }

    override fun describeContents() = 0
}

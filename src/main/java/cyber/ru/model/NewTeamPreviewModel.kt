/*
 * Parcels a short team summary: the optional tagId is written behind a 0/1 marker, followed by the
 * mutable wins count, name and logo, and the reader consumes the same sequence.
 */
package cyber.ru.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class NewTeamPreviewModel(val id: String,
                               val tagId: Int?,
                               var wins: Int,
                               @JvmField
                               val name: String?,
                               val logo: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // A null tagId writes only 0, while tagId 7 writes 1 then 7, so the reader must check
            // the marker before reading the value.
            if (tagId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tagId)
            }
            writeInt(wins)
            writeString(name)
            writeString(logo)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewTeamPreviewModel> = object : Parcelable.Creator<NewTeamPreviewModel> {
            override fun createFromParcel(source: Parcel): NewTeamPreviewModel {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // these reads run in the same order the fields were written.
                return NewTeamPreviewModel(
                        id = source.readString()!!,
                        tagId = if (source.readInt() == 0) null else source.readInt(),
                        wins = source.readInt(),
                        name = source.readString(),
                        logo = source.readString()
                )
            }

            override fun newArray(size: Int): Array<NewTeamPreviewModel?> = arrayOfNulls(size)
        }
    }
}

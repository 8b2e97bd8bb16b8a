/*
 * Parcelable pair of an index and an optional title, where CREATOR reads the int and then the
 * string, in the order writeToParcel writes them.
 */
package cyber.ru.tournament.adapter.model

import android.os.Parcel
import android.os.Parcelable
import cyber.ru.tournament.model.TournamentGridInterface

/**
 * Both defaults let it be built with no arguments, giving index 0 and a null title.
 */
class StageModel(val index: Int = 0, val title:String? = null) : TournamentGridInterface {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
        out.writeString(title)
    }
    
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StageModel> {
            override fun createFromParcel(p: Parcel) = StageModel(
                p.readInt(),
                p.readString()
            )

            override fun newArray(size: Int): Array<StageModel?> = arrayOfNulls(size)
        }
    }

}

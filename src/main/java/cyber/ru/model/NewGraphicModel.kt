/*
 * Holds two series of time/amount points, experience and gold. It parcels each series as a size
 * followed by that many NewAmountModel entries, experience first.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

data class NewGraphicModel(
    val exp: List<NewAmountModel>,
    val gold: List<NewAmountModel>
) : Parcelable {

    constructor() : this(emptyList(), emptyList()) {

    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Entries are written without class names, so the reader calls NewAmountModel.CREATOR
        // directly. With 3 exp points and 2 gold points, the parcel holds 3, six ints, 2, four
        // ints: twelve ints in all.
        writeInt(exp.size)
        exp.forEach { it.writeToParcel(this, flags) }
        writeInt(gold.size)
        gold.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewGraphicModel> =
            object : Parcelable.Creator<NewGraphicModel> {
                override fun createFromParcel(parcel: Parcel): NewGraphicModel =
                    NewGraphicModel(
                        ArrayList<NewAmountModel>().apply {
                            // The first count read belongs to exp; reading gold first would mix up
                            // the two series.
                            parcel.readInt().let {
                                (0 until it).forEach { _ ->
                                    add(NewAmountModel.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        ArrayList<NewAmountModel>().apply {
                            parcel.readInt().let {
                                (0 until it).forEach { _ ->
                                    add(NewAmountModel.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    )
                override fun newArray(size: Int): Array<NewGraphicModel?> = arrayOfNulls(size)
            }
    }
}

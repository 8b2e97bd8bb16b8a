/*
 * Holds two lists of AmountModel, exp and gold, and writes them into a Parcel as two
 * count-prefixed sequences, exp first. GraphicModelParcelCreator rebuilds each list by reading its
 * count and then that many AmountModel records through AmountModel.CREATOR, so the write and read
 * sides must stay aligned.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

class GraphicModel(
        val exp: List<AmountModel> = emptyList(),
        val gold: List<AmountModel> = emptyList()
) : Parcelable {

    /**
     * For exp with two entries and gold empty, the parcel holds 2, the two AmountModel payloads,
     * then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(exp.size)
        exp.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(gold.size)
        gold.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicModel) return false
        val that = other
        // List equality compares element by element in order, so the same amounts in a different
        // order are not equal.
        if (exp != that.exp) return false
        return gold == that.gold
    }

    override fun hashCode(): Int {
        var result = exp.hashCode()
        result = 31 * result + gold.hashCode()
        return result
    }

    override fun toString(): String {
        return "GraphicModel(exp=$exp, gold=$gold)"
    }

    override fun describeContents(): Int = 0

    class GraphicModelParcelCreator : Parcelable.Creator<GraphicModel> {
        override fun createFromParcel(parcel: Parcel): GraphicModel {
            val exp = ArrayList<AmountModel>()
            // Each count is read once before its loop runs; the gold count is read only after all
            // exp records have been consumed.
            for (i in 0 until parcel.readInt()) {
                exp.add(AmountModel.CREATOR.createFromParcel(parcel))
            }
            val gold = ArrayList<AmountModel>()
            for (i in 0 until parcel.readInt()) {
                gold.add(AmountModel.CREATOR.createFromParcel(parcel))
            }
            return GraphicModel(exp, gold)
        }

        override fun newArray(size: Int): Array<GraphicModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GraphicModel> = GraphicModelParcelCreator()
    }
}

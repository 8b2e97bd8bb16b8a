/*
 * Carries a team's short preview (ids, win count, name, logo) through a Parcel. CREATOR reads the
 * five slots in the order writeToParcel writes them.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

class TeamPreviewModel(
    val id: Int = 0,
    val tagId: Int = 0,
    var wins: Int = 0,
    @JvmField
    val name: String? = null,
    val logo: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(tagId)
        dest.writeInt(wins)
        dest.writeString(name)
        dest.writeString(logo)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamPreviewModel) return false

        if (id != other.id) return false
        if (tagId != other.tagId) return false
        if (wins != other.wins) return false
        if (name != other.name) return false
        if (logo != other.logo) return false

        return true
    }

    /**
     * wins is a var yet feeds hashCode and equals. Changing it on an instance held as a HashSet
     * element or HashMap key leaves that instance filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + tagId
        result = 31 * result + wins
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TeamPreviewModel(id=$id, tagId=$tagId, wins=$wins, name=$name, logo=$logo)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeamPreviewModel> {
            // Reads id, tagId, wins, name and logo in write order. Because the first three are all
            // ints, a reordered write would swap their values without any error.
            override fun createFromParcel(source: Parcel): TeamPreviewModel = TeamPreviewModel(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<TeamPreviewModel?> = arrayOfNulls(size)
        }
    }

}

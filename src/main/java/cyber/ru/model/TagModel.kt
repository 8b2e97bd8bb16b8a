/*
 * Holds one tag's display data and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. equals and hashCode cover all nine
 * constructor fields, so two tags with the same id but different names or logos are unequal.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import cyber.ru.enums.TagTypesEnum

class TagModel(
        val id : Int = 0,
        val name: String? = null,
        val subtype: TagTypesEnum = TagTypesEnum.OTHER,
        val isMain: Int = 0,
        val sportId: Int = 0,
        val sportName: String? = null,
        val logo: String? = null,
        val position: Int = 0,
        val isPlayer: Boolean = false
) : Parcelable{
    /**
     * Reads the slots in exactly the order writeToParcel writes them. Any new field must go in at
     * the same position in both, or every later read shifts. The subtype slot is read as a string
     * and resolved with valueOf, so a null there fails the !! and an unknown name throws
     * IllegalArgumentException.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            TagTypesEnum.valueOf(source.readString()!!),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt() != 0
    )

    /**
     * The tag's page on the portal ("tag/<id>", a path the portal resolves back to the tag), which
     * the article's tag chips open for a tag the app has no screen of its own for.
     */
    val link: String get() = "https://portal.example/tag/$id"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        // The enum writes its own slot, while the reader above treats that slot as one string
        // naming a constant, so the enum's writeToParcel has to produce exactly that string.
        subtype.writeToParcel(dest, flags)
        writeInt(isMain)
        writeInt(sportId)
        writeString(sportName)
        writeString(logo)
        writeInt(position)
        // isPlayer is sent as the int 1 or 0, and the constructor maps any nonzero int back to
        // true.
        writeInt((if (isPlayer) 1 else 0))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (subtype != other.subtype) return false
        if (isMain != other.isMain) return false
        if (sportId != other.sportId) return false
        if (sportName != other.sportName) return false
        if (logo != other.logo) return false
        if (position != other.position) return false
        if (isPlayer != other.isPlayer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + subtype.hashCode()
        result = 31 * result + isMain
        result = 31 * result + sportId
        result = 31 * result + (sportName?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (if (isPlayer) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TagModel(id=$id, name=$name, subtype=$subtype, isMain=$isMain, sportId=$sportId, sportName=$sportName, logo=$logo, position=$position, isPlayer=$isPlayer)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagModel> = object : Parcelable.Creator<TagModel> {
            override fun createFromParcel(source: Parcel): TagModel = TagModel(source)
            override fun newArray(size: Int): Array<TagModel?> = arrayOfNulls(size)
        }
    }
}

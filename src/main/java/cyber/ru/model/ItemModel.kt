/*
 * Describes an item by id, name and logo and makes it Parcelable, writing the three fields in
 * declaration order and reading them back in that order through the anonymous CREATOR. equals and
 * hashCode cover all three fields.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

class ItemModel(
        val id: Int = 0,
        val name: String? = null,
        val logo: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(logo)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemModel) return false
        val that = other
        if (id != that.id) return false
        if (if (name != null) name != that.name else that.name != null) return false
        // The nullable logo strings compare equal when both are null.
        return if (logo != null) logo == that.logo else that.logo == null
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemModel(id=$id, name=$name, logo=$logo)"
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemModel> = object : Parcelable.Creator<ItemModel> {
            // name and logo are both String?, so reading them in the wrong order would compile but
            // swap their values.
            override fun createFromParcel(source: Parcel): ItemModel {
                val id = source.readInt()
                val name = source.readString()
                val logo = source.readString()
                return ItemModel(id, name, logo)
            }

            override fun newArray(size: Int): Array<ItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

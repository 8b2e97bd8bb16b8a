/*
 * Wraps a numeric id held as a Long so it can travel in a Parcel and through Gson. Equality and
 * hashing use only the value, so two instances with the same number act as the same key in maps
 * and sets. The Parcel form is the bare long, written by writeToParcel and read back by CREATOR.
 * GsonSerializer turns ids into JSON numbers and back, and useOffset picks which mapping both of
 * its directions apply.
 */
package com.vk.dto.common.id

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UserId(@JvmField val value: Long) : Parcelable {
    override fun toString() = value.toString()
    /**
     * Exactly one long is written here, and createFromParcel reads exactly one back, so changing
     * either side alone breaks unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(value)
    override fun describeContents() = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserId) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserId> = object : Parcelable.Creator<UserId> {
            override fun createFromParcel(source: Parcel) = UserId(source.readLong())
            override fun newArray(size: Int): Array<UserId?> = arrayOfNulls(size)
        }
    }

    class GsonSerializer : JsonSerializer<UserId>, JsonDeserializer<UserId> {
        // When set, ids are shifted away from zero by Int.MAX_VALUE
        @JvmField
        val useOffset: Boolean = false

        override fun serialize(src: UserId?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonPrimitive {
            // A null id is written as the number -1, not as JSON null.
            val value = if (src == null) -1L else if (useOffset) {
                if (src.value < 0L) src.value - Int.MAX_VALUE.toLong() else src.value + Int.MAX_VALUE.toLong()
            } else src.value
            return JsonPrimitive(value)
        }

        /**
         * A JSON null gives a null id. Any other element goes through asLong, which throws for
         * elements Gson cannot read as a number.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): UserId? = when (json) {
            is JsonNull -> null
            else -> {
                val longValue = json.asLong
                if (!useOffset) UserId(longValue)
                else {
                    val isSupergroup = longValue < 0
                    val absLongValue = Math.abs(longValue)
                    check(absLongValue >= Int.MAX_VALUE.toLong()) { "abs of owner id should be >= MAX_INT" }
                    val realId = absLongValue - Int.MAX_VALUE.toLong()
                    UserId(if (isSupergroup) -realId else realId)
                }
            }
        }
    }
}

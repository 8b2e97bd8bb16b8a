/*
 * Gson adapter for TagTypesEnum. Reading maps a numeric tag code to an enum constant, and any code
 * not listed in the mapping falls back to OTHER.
 */
package cyber.ru.custom

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

import cyber.ru.enums.TagTypesEnum
import com.google.gson.JsonPrimitive as k_2

class TagTypesSerializer : JsonDeserializer<TagTypesEnum>, JsonSerializer<TagTypesEnum> {
    override fun serialize(t: TagTypesEnum?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return k_2(1)
    }

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): TagTypesEnum {
        // The element is read with asInt, so Gson throws if it is not numeric. A code with no
        // branch, such as 5, yields OTHER.
        return when (json.asInt) {
            1 -> TagTypesEnum.TEAM
            2 -> TagTypesEnum.PERSON
            3 -> TagTypesEnum.STADIUM
            4 -> TagTypesEnum.TOURNAMENT
            6 -> TagTypesEnum.ORGANIZATION
            else -> TagTypesEnum.OTHER
        }
    }
}

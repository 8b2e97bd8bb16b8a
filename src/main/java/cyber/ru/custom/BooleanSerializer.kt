package cyber.ru.custom

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a flag sent as true/false, as a number (any non-zero value is true) or as a string
 * ("1" or "true"). Anything else reads as false.
 */
class BooleanSerializer : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        if (!json.isJsonPrimitive) return false
        val value = json.asJsonPrimitive
        return when {
            value.isBoolean -> value.asBoolean
            value.isNumber -> value.asDouble != 0.0
            else -> value.asString.trim().let { it == "1" || it.equals("true", ignoreCase = true) }
        }
    }
}

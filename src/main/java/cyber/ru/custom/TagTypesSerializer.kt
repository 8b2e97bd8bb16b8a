package cyber.ru.custom

import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.k_2
import com.google.gson.l_2

import cyber.ru.enums.TagTypesEnum

class TagTypesSerializer : g_2<TagTypesEnum>, l_2<TagTypesEnum> {
    override fun a(t: TagTypesEnum?): k_2 {
        return k_2(1)
    }

    override fun b(json: h_2, context: TreeTypeAdapter.a_2?): TagTypesEnum {
        // Codes 1 to 4 and 6 pick a tag type; 5 or any other value falls back to OTHER.
        return when (json.d()) {
            1 -> TagTypesEnum.TEAM
            2 -> TagTypesEnum.PERSON
            3 -> TagTypesEnum.STADIUM
            4 -> TagTypesEnum.TOURNAMENT
            6 -> TagTypesEnum.ORGANIZATION
            else -> TagTypesEnum.OTHER
        }
    }
}

package app.codec

import app.model2.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parsed team search result. The ubersetzer object is required and logo may be null.
 */
data class TeamSearchFragment(
    val __typename: String,
    val id: String,
    val name: String,
    val logo: Any?,
    val ubersetzer: Ubersetzer
) {
    data class Ubersetzer(
        val __typename: String,
        val sportsTag: Int
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.h("__typename", "__typename"),
                ResponseField.e("sportsTag", "sportsTag", false)
            )
        }
    }

    /**
     * Fields are read by position in FIELDS, so reordering that array changes which value fills
     * each property. Every read except logo ends in !!, so a missing value throws
     * NullPointerException.
     */
    object TeamSearchFragmentMapper {
        fun parse(reader: ResponseReader): TeamSearchFragment =
            reader.run {
                TeamSearchFragment(
                    __typename = g(FIELDS[0])!!,
                    id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    name = g(FIELDS[2])!!,
                    logo = readCustomType(FIELDS[3] as ResponseField.CustomTypeField),
                    ubersetzer = b(FIELDS[4]) { ubersetzer ->
                        ubersetzer.run {
                            Ubersetzer(
                                __typename = g(Ubersetzer.FIELDS[0])!!,
                                sportsTag = readInt(Ubersetzer.FIELDS[1])!!
                            )
                        }
                    }!!
                )
            }
    }

    companion object {
        /**
         * The mapper casts entries 1 and 3 to ResponseField.CustomTypeField, so they must stay
         * that kind at those positions.
         */
        val FIELDS = arrayOf(
            ResponseField.h("__typename", "__typename"),
            ResponseField.b(CustomType.ID, "id", "id", false),
            ResponseField.h("name", "name"),
            ResponseField.b(CustomType.URL, "logo", "logo", true),
            ResponseField.g("ubersetzer", "ubersetzer", null, false)
        )
    }
}

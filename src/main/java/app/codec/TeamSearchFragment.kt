/*
 * Models a team search result and parses it from a ResponseReader. TeamSearchFragmentMapper.parse
 * reads the top-level fields by index from the companion FIELDS and reads ubersetzer as a nested
 * object through Ubersetzer.FIELDS, so each array's order must match the indexes parse uses. Every
 * field except logo is required, and a missing one throws at its non-null assertion.
 */
package app.codec

import app.model2.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("sportsTag", "sportsTag", null, false, null)
            )
        }
    }

    object TeamSearchFragmentMapper {
        /**
         * id is cast to a custom-type field and read as a String, while logo is read without an
         * assertion, so an absent logo becomes null instead of failing the parse.
         */
        fun parse(reader: ResponseReader): TeamSearchFragment =
            reader.run {
                TeamSearchFragment(
                    __typename = readString(FIELDS[0])!!,
                    id = readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!,
                    name = readString(FIELDS[2])!!,
                    logo = readCustomType(FIELDS[3] as ResponseField.CustomTypeField),
                    ubersetzer = readObject(FIELDS[4]) { ubersetzer ->
                        ubersetzer.run {
                            // sportsTag is read as an Int, and both nested fields must be present
                            // or the assertion throws.
                            Ubersetzer(
                                __typename = readString(Ubersetzer.FIELDS[0])!!,
                                sportsTag = readInt(Ubersetzer.FIELDS[1])!!
                            )
                        }
                    }!!
                )
            }
    }

    companion object {
        /**
         * Index 2 is name and index 3 is logo, the only optional entry; inserting or moving an
         * entry would shift every later index parse relies on.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forCustomType("logo", "logo", null, true, CustomType.URL, null),
            ResponseField.forObject("ubersetzer", "ubersetzer", null, false, null)
        )
    }
}

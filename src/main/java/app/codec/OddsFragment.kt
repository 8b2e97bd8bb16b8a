/*
 * Models an odds fragment with an optional line1x2 object and a required bookmaker, and parses it
 * from a response reader. OddsFragmentParser.parse reads the top-level fields through FIELDS and
 * passes each nested object to Line1x2Reader or BookmakerReader. Those readers then read their own
 * FIELDS by index.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.model2.CustomType

/**
 * @property __typename The name of the current Object type at runtime.
 */
data class OddsFragment(
    val __typename: String,
    val line1x2: Line1x2?,
    val bookmaker: Bookmaker
) {
    /**
     * Holds three required doubles keyed h, x and a, plus a required url, which Line1x2Reader
     * reads at indices 1 to 3 and 4.
     */
    public data class Line1x2(
        val __typename: String,
        val h: Double,
        val x: Double,
        val a: Double,
        val url: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("h", "h", null, false, null),
                ResponseField.forDouble("x", "x", null, false, null),
                ResponseField.forDouble("a", "a", null, false, null),
                ResponseField.forString("url", "url", null, false, null)
            )
        }
    }

    public data class Bookmaker(
        val __typename: String,
        val id: String,
        val name: String,
        val logoUrl: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("logoUrl", "logoUrl", null, false, null)
            )
        }
    }

    /**
     * Index 1 is marked optional and index 2 required, which is why parse applies !! to the
     * bookmaker read but not to the line1x2 read.
     */
    companion object {
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("line1x2", "line1x2", null, true, null),
            ResponseField.forObject("bookmaker", "bookmaker", null, false, null)
        )
    }

    object OddsFragmentParser {
        fun parse(reader: ResponseReader): OddsFragment {

            val fields = FIELDS
            // A null line1x2 gives a null property, while a null type name or bookmaker throws
            // NullPointerException.
            return OddsFragment(
                __typename = reader.readString(fields[0])!!,
                line1x2 = reader.readObject(fields[1], Line1x2Reader),
                bookmaker = reader.readObject(fields[2], BookmakerReader)!!
            )
        }

        /**
         * Every leaf read here is forced with !!, so a null type name, h, x, a or url inside a
         * line1x2 object throws instead of dropping the line.
         */
        object Line1x2Reader : (ResponseReader) -> Line1x2 {
            override fun invoke(reader: ResponseReader): Line1x2 {
                return Line1x2(
                    __typename = reader.readString(Line1x2.FIELDS[0])!!,
                    h = reader.readDouble(Line1x2.FIELDS[1])!!,
                    x = reader.readDouble(Line1x2.FIELDS[2])!!,
                    a = reader.readDouble(Line1x2.FIELDS[3])!!,
                    url = reader.readString(Line1x2.FIELDS[4])!!
                )
            }
        }

        object BookmakerReader : (ResponseReader) -> Bookmaker {
            override fun invoke(reader: ResponseReader): Bookmaker {
                // The id goes through the ID custom scalar adapter as Any and is cast to String,
                // throwing ClassCastException if the adapter yields another type.
                return Bookmaker(
                    __typename = reader.readString(Bookmaker.FIELDS[0])!!,
                    id = reader.readCustomType<Any>(Bookmaker.FIELDS[1] as ResponseField.CustomTypeField)!! as String,
                    name = reader.readString(Bookmaker.FIELDS[2])!!,
                    logoUrl = reader.readString(Bookmaker.FIELDS[3])!!
                )
            }
        }
    }
}

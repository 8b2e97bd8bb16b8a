package app.codec

import w1.ResponseField
import w1.ResponseField.CustomTypeField
import y1.ResponseReader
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
     * Every field is required once the enclosing line1x2 is present; only line1x2 itself may be
     * absent.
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
                ResponseField.h("__typename", "__typename"),
                ResponseField.c("h", "h"),
                ResponseField.c("x", "x"),
                ResponseField.c("a", "a"),
                ResponseField.h("url", "url")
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
                ResponseField.h("__typename", "__typename"),
                ResponseField.b(CustomType.ID, "id", "id", false),
                ResponseField.h("name", "name"),
                ResponseField.h("logoUrl", "logoUrl")
            )
        }
    }

    companion object {
        /**
         * bookmaker is required while line1x2 may be null, matching the false and true flags given
         * here.
         */
        val FIELDS = arrayOf(
            ResponseField.h("__typename", "__typename"),
            ResponseField.g("line1x2", "line1x2", null, true),
            ResponseField.g("bookmaker", "bookmaker", null, false)
        )
    }

    object OddsFragmentParser {
        fun parse(reader: ResponseReader): OddsFragment {

            val fields = FIELDS
            // line1x2 has no !!, so a missing line yields null; __typename and bookmaker throw
            // when null.
            return OddsFragment(
                __typename = reader.g(fields[0])!!,
                line1x2 = reader.b(fields[1], Line1x2Reader),
                bookmaker = reader.b(fields[2], BookmakerReader)!!
            )
        }

        object Line1x2Reader : (ResponseReader) -> Line1x2 {
            override fun invoke(reader: ResponseReader): Line1x2 {
                // Indices 0 to 4 follow Line1x2.FIELDS order; every value is required and throws
                // on null.
                return Line1x2(
                    __typename = reader.g(Line1x2.FIELDS[0])!!,
                    h = reader.d(Line1x2.FIELDS[1])!!,
                    x = reader.d(Line1x2.FIELDS[2])!!,
                    a = reader.d(Line1x2.FIELDS[3])!!,
                    url = reader.g(Line1x2.FIELDS[4])!!
                )
            }
        }

        object BookmakerReader : (ResponseReader) -> Bookmaker {
            override fun invoke(reader: ResponseReader): Bookmaker {
                // id is read as a CustomType.ID value and cast to String; a non-String value
                // throws ClassCastException.
                return Bookmaker(
                    __typename = reader.g(Bookmaker.FIELDS[0])!!,
                    id = reader.h<Any>(Bookmaker.FIELDS[1] as CustomTypeField)!! as String,
                    name = reader.g(Bookmaker.FIELDS[2])!!,
                    logoUrl = reader.g(Bookmaker.FIELDS[3])!!
                )
            }
        }
    }
}

/*
 * Models a player from the API and parses it from an Apollo ResponseReader.
 * PlayerFragmentMapper.read walks FIELDS by index in declared order, so the array and the reader
 * must change together. Nested Country and Ubersetzer objects have their own FIELDS and inline
 * reader objects, and Country hands its body to CountryFragment.CountryFragmentReader. Missing
 * required values surface as exceptions from !! or casts, not as nulls.
 */
package app.codec

import app.model2.CustomType
import app.model2.Lane
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

data class PlayerFragment(
    val __typename: String,
    val id: String,
    val nickname: String,
    val firstName: String,
    val lastName: String,
    val role: Lane,
    val country: Country,
    val avatar: Any?,
    val ubersetzer: Ubersetzer,
) {
    /**
     * read addresses these by position, e.g. index 5 is role and index 7 is avatar, the only entry
     * declared nullable, so inserting an entry shifts every later read.
     */
    companion object {
        @JvmField
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType(
                "id",
                "id",
                null, false, CustomType.ID, null
            ),
            ResponseField.forString("nickname", "nickname", null, false, null),
            ResponseField.forString("firstName", "firstName", null, false, null),
            ResponseField.forString("lastName", "lastName", null, false, null),
            ResponseField.forEnum("role", "role", null, false, null),
            ResponseField.forObject("country", "country",
                null, false, null),
            ResponseField.forCustomType(
                "avatar",
                "avatar",
                null, true, CustomType.URL, null
            ),
            ResponseField.forObject("ubersetzer", "ubersetzer",
                null, false, null)
        )
    }

    data class Country(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * Holds the parsed country fragment; its single FIELDS entry is a fragment field with an
         * empty condition list.
         */
        data class Fragments(
            val countryFragment: CountryFragment
        ) {
            companion object {
                @JvmField
                val FIELDS: Array<ResponseField> =
                    arrayOf(
                        ResponseField.forFragment(
                            "__typename", "__typename",
                            emptyList()
                        )
                    )
            }
        }

        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

    }

    data class Ubersetzer(
        val __typename: String,
        val sportsTag: Int
    ) {
        companion object {
            @JvmField
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("sportsTag", "sportsTag", null, false, null)
            )
        }

    }

    object PlayerFragmentMapper {
        /**
         * Reads the top-level fields in FIELDS order, builds the nested objects with inline
         * readers, then assembles the data class; any required value that comes back null throws.
         */
        fun read(it: ResponseReader) : PlayerFragment {
            val __typename = it.readString(PlayerFragment.FIELDS.get(0))!!
            // id is read without !!; a null or non-String value fails later at the as String cast
            // in the constructor call.
            val id = it.readCustomType<Any>(PlayerFragment.FIELDS[1] as ResponseField.CustomTypeField)
            val nickname = it.readString(PlayerFragment.FIELDS.get(2))!!
            val firstName = it.readString(PlayerFragment.FIELDS.get(3))!!
            val lastName = it.readString(PlayerFragment.FIELDS.get(4))!!

            // role arrives as a string and is matched against each Lane rawValue; a string
            // matching no entry yields Lane.UNKNOWN__ instead of failing, while a null role throws
            // at !!.
            val role = it.readString(PlayerFragment.FIELDS.get(5))!!.let { rawValue ->
                Lane.values().find { s -> s.rawValue == rawValue } ?: Lane.UNKNOWN__
            }

            // The inline reader takes Country's typename first, then passes the same reader to the
            // fragment field so CountryFragmentReader parses the country body.
            val country = it.readObject(PlayerFragment.FIELDS.get(6),
                object : Lambda<Country>(1), Function1<ResponseReader, Country> {
                    override fun invoke(it: ResponseReader): Country {
                        val __typename = it.readString(PlayerFragment.Country.FIELDS.get(0))!!
                        val fragments = it.readFragment(PlayerFragment.Country.Fragments.FIELDS.get(0),
                            object: Lambda<CountryFragment>(1), Function1<ResponseReader, CountryFragment> {
                                override fun invoke(it: ResponseReader): CountryFragment {
                                    return CountryFragment.CountryFragmentReader.read(it)
                                }

                            })
                        // If the fragment read yields null the cast throws, so a country without
                        // its fragment aborts the whole player read.
                        return PlayerFragment.Country(__typename, PlayerFragment.Country.Fragments(fragments as CountryFragment))
                    }
                }
            )
            // avatar is declared nullable, so there is no !! and a missing avatar stays null in
            // the result.
            val avatar = it.readCustomType<Any>(PlayerFragment.FIELDS.get(7) as ResponseField.CustomTypeField)
            // The inline reader follows Ubersetzer.FIELDS order, typename at 0 and sportsTag at 1,
            // both required.
            val ubersetzer = it.readObject(PlayerFragment.FIELDS.get(8),
                object : Lambda<Ubersetzer>(1), Function1<ResponseReader, Ubersetzer> {
                    override fun invoke(it: ResponseReader): Ubersetzer {
                        val __typename = it.readString(PlayerFragment.Ubersetzer.FIELDS[0])!!
                        val sportsTag = it.readInt(PlayerFragment.Ubersetzer.FIELDS[1])!!

                        return PlayerFragment.Ubersetzer(__typename, sportsTag)
                    }

                }
            )

            // readObject results may be null; the casts on country and ubersetzer turn a missing
            // object into an exception.
            return PlayerFragment(__typename, id as String, nickname, firstName, lastName,
                role, country as Country, avatar, ubersetzer as Ubersetzer)
        }
    }
}

package app.codec

import app.model2.CustomType
import com.apollographql.apollo.api.ResponseField

/**
 * Parsed league, where only logo is nullable. Country is built by CountryFieldReader and
 * Ubersetzer by LeagueSportsTagReader.
 */
data class LeagueFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val country: Country,
    val logo: Any?,
    val startDate: String,
    val endDate: String,
    val ubersetzer: Ubersetzer
) {
    data class Country(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val countryFragment: CountryFragment
        ) {
            companion object {
                // Fragment field without arguments or conditions
                val FIELDS = arrayOf(
                    ResponseField(ResponseField.Type.FRAGMENT, "__typename", "__typename", emptyMap(), false, emptyList())
                )
            }
        }
        /**
         * CountryFieldReader reads only entry 0 here. The nested fragment comes from
         * Fragments.FIELDS instead.
         */
        companion object {
            val FIELDS = arrayOf(
                ResponseField.h("__typename", "__typename"),
                ResponseField.h("__typename", "__typename")
            )
        }
    }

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

    companion object {
        /**
         * Positions matter to readers: country sits at 3 and ubersetzer at 7. Entries 1 and 4 are
         * built with CustomType.ID and CustomType.URL.
         */
        val FIELDS = arrayOf(
            ResponseField.h("__typename", "__typename"),
            ResponseField.b(CustomType.ID, "id", "id", false),
            ResponseField.h("title", "title"),
            ResponseField.g("country", "country", null, false),
            ResponseField.b(CustomType.URL, "logo", "logo", true),
            ResponseField.h("startDate", "startDate"),
            ResponseField.h("endDate", "endDate"),
            ResponseField.g("ubersetzer", "ubersetzer", null, false)
        )
    }
}

/*
 * Holds a league record parsed from a GraphQL response, with nested Country and Ubersetzer
 * objects. Each companion FIELDS array lists response field descriptors that readers fetch by
 * position. CountryFieldReader uses Country's descriptors together with the fragment descriptor to
 * build Country, and LeagueSportsTagReader reads Ubersetzer.FIELDS[0] and [1].
 */
package app.codec

import app.model2.CustomType
import com.apollographql.apollo.api.ResponseField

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
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
        companion object {
            /**
             * Both entries describe __typename; CountryFieldReader reads index 0 for the typename
             * and takes the fragment from Fragments.FIELDS instead.
             */
            val FIELDS = arrayOf(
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
            /**
             * LeagueSportsTagReader reads index 0 as the typename and index 1 as sportsTag, so
             * reordering these entries would swap what it reads.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("sportsTag", "sportsTag", null, false, null)
            )
        }
    }

    companion object {
        /**
         * id and logo are custom scalars (ID and URL), and logo is the only entry flagged optional
         * (true), which matches its nullable property.
         */
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("title", "title", null, false, null),
            ResponseField.forObject("country", "country", null, false, null),
            ResponseField.forCustomType("logo", "logo", null, true, CustomType.URL, null),
            ResponseField.forString("startDate", "startDate", null, false, null),
            ResponseField.forString("endDate", "endDate", null, false, null),
            ResponseField.forObject("ubersetzer", "ubersetzer", null, false, null)
        )
    }
}

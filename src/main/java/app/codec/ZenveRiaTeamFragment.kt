/*
 * Holds a team fragment and a nested Ubersetzer. ZenveRiaTeamFragmentMapper reads the fragment's
 * FIELDS by index, and SportsTagUbersetzerMapper reads the Ubersetzer's. id and logo are declared
 * as custom scalars tagged ID and URL. The nested ubersetzer object is required.
 */
package app.codec

import app.model2.CustomType
import com.apollographql.apollo.api.ResponseField

/**
 * @param __typename The name of the current GraphQL type.
 * @param logo Link to Logo
 */
data class ZenveRiaTeamFragment(
    val __typename: String,
    val id: String,
    val name: String,
    val logo: Any?,
    val ubersetzer: Ubersetzer
) {
    /**
     * This type has the same fields as DotaLeagueFragment.Ubersetzer but is a separate class. Each
     * mapper must therefore build the one its parent's constructor expects.
     */
    data class Ubersetzer(
        val __typename: String,
        val sportsTag: Int
    ) {
        companion object {
            /**
             * Position 0 is the type name and position 1 is sportsTag. Neither is marked optional.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forInt(
                    "sportsTag",
                    "sportsTag",
                    null, false, null
                )
            )
        }
    }

    companion object {
        /**
         * ZenveRiaTeamFragmentMapper relies on this order: 0 __typename, 1 id, 2 name, 3 logo, 4
         * ubersetzer. Only logo's flag is true, matching its nullable property.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename", null, false, null
            ),
            ResponseField.forCustomType(
                "id",
                "id",
                null, false, CustomType.ID, null
            ),
            ResponseField.forString(
                "name",
                "name", null, false, null
            ),
            ResponseField.forCustomType(
                "logo",
                "logo",
                null, true, CustomType.URL, null
            ),
            ResponseField.forObject(
                "ubersetzer",
                "ubersetzer",
                null, false, null
            )
        )
    }
}

/*
 * Holds a league fragment and its nested Ubersetzer. Each has a FIELDS array that lists, in
 * constructor order, the response fields a mapper reads by position.
 */
package app.codec

import app.model2.CustomType
import com.apollographql.apollo.api.ResponseField

/**
 * @param __typename The name of the current GraphQL type.
 * @param id Identification
 */
data class DotaLeagueFragment(
    val __typename: String,
    val id: String,
    val title: String,
    val ubersetzer: Ubersetzer
) {
    /**
     * Same shape as ZenveRiaTeamFragment.Ubersetzer but not interchangeable with it.
     * LeagueUbersetzerMapper builds this one.
     */
    data class Ubersetzer(
        val __typename: String,
        val sportsTag: Int
    ) {
        companion object {
            /**
             * Index 0 is the type name and index 1 is sportsTag. LeagueUbersetzerMapper reads both
             * by position with !!, so reordering these entries breaks it.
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
         * Entries follow the constructor order: __typename, id, title, ubersetzer. id is declared
         * as the ID custom scalar. Every entry passes false as its optional flag.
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
                "title",
                "title", null, false, null
            ),
            ResponseField.forObject(
                "ubersetzer",
                "ubersetzer",
                null, false, null
            )
        )
    }
}

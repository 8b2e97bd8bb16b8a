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
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.h(
                    "__typename",
                    "__typename"
                ),
                ResponseField.e(
                    "sportsTag",
                    "sportsTag",
                    false
                )
            )
        }
    }

    companion object {
        /**
         * Order is positional: 0 __typename, 1 id, 2 title, 3 ubersetzer. Reordering changes what
         * each FIELDS index reads.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.h(
                "__typename",
                "__typename"
            ),
            ResponseField.b(
                CustomType.ID,
                "id",
                "id",
                false
            ),
            ResponseField.h(
                "title",
                "title"
            ),
            ResponseField.g(
                "ubersetzer",
                "ubersetzer",
                null, false
            )
        )
    }
}

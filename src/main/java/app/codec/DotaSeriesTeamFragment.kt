/*
 * Models a series team entry: an optional score plus a team whose only fragment is a
 * ZenveRiaTeamFragment. DotaSeriesTeamFragmentMapper walks the FIELDS arrays by index. It reads
 * the outer fields, opens the team object, and reads that object's type name. It then hands the
 * team object's reader to ZenveRiaTeamFragmentMapper through readFragment.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class DotaSeriesTeamFragment(
    val __typename: String,
    val teamScore: Int?,
    val team: Team
) {
    /**
     * @param __typename The name of the current GraphQL type
     * @param fragments Fragments referenced in the current operation.
     */
    data class Team(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * @param zenveRiaTeamFragment The fragment using in the current operation.
         */
        data class Fragments(
            val zenveRiaTeamFragment: ZenveRiaTeamFragment
        ) {
            companion object {
                /**
                 * This is the only entry. readFragment uses it to parse ZenveRiaTeamFragment from
                 * within the same team object, not from a further nested object.
                 */
                val FIELDS: Array<ResponseField> = arrayOf(
                    // fragment field, read with readFragment
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }
        }

        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename", null, false, null
                )
            )
        }
    }

    companion object {
        /**
         * Only teamScore is marked optional, and it is the only value read without !!, so a
         * missing score becomes null. The team object is required.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename", null, false, null
            ),
            ResponseField.forInt(
                "teamScore",
                "teamScore",
                null, true, null
            ),
            ResponseField.forObject(
                "team",
                "team",
                null, false, null
            )
        )
    }

    object DotaSeriesTeamFragmentMapper {
        /**
         * The inner lambda parameter shadows the outer reader, so Team's fields come from the team
         * object's reader. Any missing required value throws from !!.
         */
        fun map(reader: ResponseReader): DotaSeriesTeamFragment = DotaSeriesTeamFragment(
            reader.readString(FIELDS[0])!!,
            reader.readInt(FIELDS[1]),
            reader.readObject<Team>(FIELDS[2]) { reader ->
                Team(reader.readString(Team.FIELDS[0])!!,
                    Team.Fragments(reader.readFragment(Team.Fragments.FIELDS[0], ZenveRiaTeamFragmentMapper)!!))
            }!!
        )
    }
}

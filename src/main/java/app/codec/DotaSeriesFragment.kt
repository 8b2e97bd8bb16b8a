/*
 * Describes a Dota series from an Apollo GraphQL response: data classes hold the values, and each
 * class's companion FIELDS array holds the matching ResponseField descriptors, whose nullable flag
 * mirrors the Kotlin nullability of the property. Chat and Stream carry their own scalar fields,
 * while Team1, Team2 and PlacementOdd hold their contents only through a Fragments wrapper around
 * a separate fragment type, DotaSeriesTeamFragment or OddsFragment. status is an enum value, and
 * streams and placementOdds are non-null lists.
 */
package app.codec

import app.model2.CustomType
import app.model2.MatchStatus
import com.apollographql.apollo.api.ResponseField

/**
 * start, team1 and team2 are the only nullable properties, matching the three descriptors flagged
 * nullable; start is Any? because it holds a custom TIMESECOND value.
 */
data class DotaSeriesFragment(
        val __typename: String,
        val id: String,
        val chat: Chat,
        val start: Any?,
        val status: MatchStatus,
        val streams: List<Stream>,
        val team1: Team1?,
        val team2: Team2?,
        val placementOdds: List<PlacementOdd>
) {
    /**
     * Only the chat's id is carried, as a custom ID scalar.
     */
    data class Chat(
            val __typename: String,
            val id: String
    ) {
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )
        }
    }

    /**
     * url is a non-null custom URL scalar, typed Any rather than a specific class.
     */
    data class Stream(
            val __typename: String,
            val name: String,
            val url: Any
    ) {
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, false, null),
                    ResponseField.forCustomType("url", "url", null, false, CustomType.URL, null)
            )
        }
    }

    data class Team1(
            val __typename: String,
            val fragments: Fragments
    ) {
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * forFragment gets an empty condition list, so the descriptor names no type condition; the
         * wrapped fragment is non-null.
         */
        data class Fragments(val dotaSeriesTeamFragment: DotaSeriesTeamFragment) {
            companion object {
                val FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }
    }

    data class Team2(
            val __typename: String,
            val fragments: Fragments
    ) {
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(val dotaSeriesTeamFragment: DotaSeriesTeamFragment) {
            companion object {
                val FIELDS = arrayOf(
                        ResponseField.forFragment(
                                "__typename", "__typename", emptyList()
                        )
                )
            }
        }
    }

    data class PlacementOdd(
            val __typename: String,
            val fragments: Fragments
    ) {
        companion object {
            val FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        /**
         * Each element of placementOdds wraps one non-null OddsFragment in the same way.
         */
        data class Fragments(val oddsFragment: OddsFragment) {
            companion object {
                val FIELDS = arrayOf(
                        ResponseField.forFragment(
                                "__typename", "__typename", emptyList()
                        )
                )
            }
        }
    }

    companion object {
        /**
         * Indices are 0 __typename, 1 id, 2 chat, 3 start, 4 status, 5 streams, 6 team1, 7 team2,
         * 8 placementOdds. The placementOdds arguments map sends an input object whose
         * placementName and iso2Country entries are marked kind Variable, so their values come
         * from the operation variables of those names rather than being fixed in the descriptor.
         */
        val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject(
                        "chat", "chat", null, false, null
                ),
                ResponseField.forCustomType(
                        "start", "start", null, true, CustomType.TIMESECOND, null
                ),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forList(
                        "streams", "streams", null
                        , false, null
                ),
                ResponseField.forObject("team1", "team1", null, true, null),
                ResponseField.forObject("team2", "team2", null, true, null),
                ResponseField.forList(
                        "placementOdds", "placementOdds",
                        mapOf(
                                Pair(
                                        "input", mapOf(
                                        Pair(
                                                "placementName", mapOf(
                                                Pair("kind", "Variable"),
                                                Pair("variableName", "placementName"))
                                        ),
                                        Pair(
                                                "iso2Country", mapOf(
                                                Pair("kind", "Variable"),
                                                Pair("variableName", "iso2Country"))
                                        )
                                )
                                )
                        ),
                        false, null
                )
        )
    }
}

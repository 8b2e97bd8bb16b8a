package app.codec

import w1.ResponseField
import y1.ResponseReader
import app.model2.CustomType
import app.model2.MatchStatus
import app.model2.Side

/**
 * Each nested type's FIELDS array is read by index, so reordering its entries breaks the matching
 * reader.
 */
data class DotaMapFragment(
    val __typename: String,
    val maps: List<Map>
) {
    /**
     * direTeam, radiantTeam and graph are nullable, matching the true flag given for them in
     * FIELDS; every other field is non-null.
     */
    data class Map(
        val __typename: String,
        val id: String,
        val duration: Double,
        val status: MatchStatus,
        val winner: Side,
        val direTeam: DireTeam?,
        val radiantTeam: RadiantTeam?,
        val graph: Graph?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.h("__typename", "__typename"),
                ResponseField.b(CustomType.ID, "id", "id", false),
                ResponseField.c("duration", "duration"),
                ResponseField.d("status", "status"),
                ResponseField.d("winner", "winner"),
                ResponseField.g("direTeam", "direTeam", null, true),
                ResponseField.g("radiantTeam", "radiantTeam", null, true),
                ResponseField.g("graph", "graph", null, true)
            )
        }
    }

    data class Graph(
        val __typename: String,
        val goldPoints: List<GoldPoint>,
        val expPoints: List<ExpPoint>
    ) {
        companion object {
            /**
             * Both entries pass "points" as the second argument; only the first argument tells
             * goldPoints and expPoints apart.
             */
            val FIELDS = arrayOf(
                ResponseField.h("__typename", "__typename"),
                ResponseField.f("goldPoints", "points", null, false),
                ResponseField.f("expPoints", "points", null, false)
            )
        }
    }

    data class ExpPoint(
        val __typename: String,
        val time: Int,
        val experienceDiff: Int
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.h("__typename", "__typename"),
                ResponseField.e("time", "time", false),
                ResponseField.e("experienceDiff", "experienceDiff", false)
            )
        }
    }

    data class GoldPoint(
        val __typename: String,
        val time: Int,
        val networthDiff: Int
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.h("__typename", "__typename"),
                ResponseField.e("time", "time", false),
                ResponseField.e("networthDiff", "networthDiff", false)
            )
        }
    }

    data class RadiantTeam(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.h("__typename", "__typename"),
                ResponseField.h("__typename", "__typename")
            )
        }


        data class Fragments(
            val mapTeamFragment: MapTeamFragment
        ) {
            companion object {
                /**
                 * Built with the ResponseField constructor directly rather than a factory, and
                 * marked non-null with the false flag.
                 */
                val FIELDS = arrayOf(
                    ResponseField(
                        10,
                        "__typename",
                        "__typename",
                        emptyMap(),
                        false,
                        emptyList()
                    )
                )
            }
        }
    }

    data class DireTeam(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.h("__typename", "__typename"),
                ResponseField.h("__typename", "__typename")
            )
        }


        data class Fragments(
            val mapTeamFragment: MapTeamFragment
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField(
                        10,
                        "__typename",
                        "__typename",
                        emptyMap(),
                        false,
                        emptyList()
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Index 0 is __typename and index 1 is maps; DotaMapFragmentParser.parse reads them by
         * these positions.
         */
        val FIELDS = arrayOf(
            ResponseField.h("__typename", "__typename"),
            ResponseField.f("maps", "maps", null, false)
        )
    }


    object DotaMapFragmentParser {

        fun parse(reader: ResponseReader): DotaMapFragment {
            val fields = FIELDS
            // maps is required: a null list throws, and so does any null element, through it!!.
            return DotaMapFragment(
                __typename = reader.g(fields[0])!!,
                maps = reader.a(fields[1], MapsItemReader)!!.map { it!! }
            )
        }

        object MapsItemReader :
            (ResponseReader.ListItemReader) -> Map {
            override fun invoke(reader: ResponseReader.ListItemReader): Map {
                // The result is cast to Map, so a value of any other type throws
                // ClassCastException here.
                return reader.a(DotaSeriesWithMapsReader) as Map
            }
        }
    }
}

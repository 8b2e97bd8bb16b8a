/*
 * Models a map fragment of a GraphQL response as nested data classes, each with a FIELDS array
 * giving its response keys, field names, nullability and field kind. The parser reads the
 * top-level type name and the maps list through these descriptors and hands each list element to
 * an item reader. Readers find fields by array index, so FIELDS order must stay aligned with how
 * constructors are filled.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.model2.CustomType
import app.model2.MatchStatus
import app.model2.Side

data class DotaMapFragment(
    val __typename: String,
    val maps: List<Map>
) {
    /**
     * The nullable direTeam, radiantTeam and graph properties match the optional flag true on
     * their FIELDS entries; the other five entries are declared required.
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
            /**
             * A reader reading by index depends on this order: 0 type name, 1 ID custom scalar, 2
             * duration, 3 status enum, 4 winner enum, 5 to 7 the optional objects.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forDouble("duration", "duration", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null),
                ResponseField.forEnum("winner", "winner", null, false, null),
                ResponseField.forObject("direTeam", "direTeam", null, true, null),
                ResponseField.forObject("radiantTeam", "radiantTeam", null, true, null),
                ResponseField.forObject("graph", "graph", null, true, null)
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
             * Both lists query the same points field under different response keys, goldPoints and
             * expPoints, so each result arrives under its own alias.
             */
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("goldPoints", "points", null, false, null),
                ResponseField.forList("expPoints", "points", null, false, null)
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("time", "time", null, false, null),
                ResponseField.forInt("experienceDiff", "experienceDiff", null, false, null)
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("time", "time", null, false, null),
                ResponseField.forInt("networthDiff", "networthDiff", null, false, null)
            )
        }
    }

    data class RadiantTeam(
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
         * Holds the MapTeamFragment parsed from the same object; its one forFragment descriptor
         * has an empty condition list, so no type condition is attached.
         */
        data class Fragments(
            val mapTeamFragment: MapTeamFragment
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }


        data class Fragments(
            val mapTeamFragment: MapTeamFragment
        ) {
            companion object {
                val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        emptyList()
                    )
                )
            }
        }
    }

    /**
     * Index 0 is the required type name and index 1 the required maps list, both read by
     * DotaMapFragmentParser.parse.
     */
    companion object {
        val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("maps", "maps", null, false, null)
        )
    }


    object DotaMapFragmentParser {

        /**
         * readList can return a null list or null items; the !! on the list and on each item makes
         * any null throw NullPointerException rather than yielding a shorter list.
         */
        fun parse(reader: ResponseReader): DotaMapFragment {
            val fields = FIELDS
            return DotaMapFragment(
                __typename = reader.readString(fields[0])!!,
                maps = reader.readList(fields[1], MapsItemReader)!!.map { it!! }
            )
        }

        /**
         * Adapts the list-item reader interface to a single Map and is passed to readList in
         * parse, which calls it for each element.
         */
        object MapsItemReader :
            (ResponseReader.ListItemReader) -> Map {
            override fun invoke(reader: ResponseReader.ListItemReader): Map {
                // Each element is read as an object through DotaSeriesWithMapsReader.
                return reader.readObject(DotaSeriesWithMapsReader)
            }
        }
    }
}

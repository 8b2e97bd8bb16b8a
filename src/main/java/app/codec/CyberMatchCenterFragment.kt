/*
 * Models a match-center response as nested data classes: sports-type splits hold tournament
 * splits, and each tournament split holds a tournament and its series, which wrap league and
 * series fragments. Each class keeps a FIELDS array describing the response fields it expects.
 * CyberMatchCenterReader decodes the top level by reading the typename and the splitBySportsType
 * list. It hands each list element to SplitBySportsTypeMapper through SplitBySportsTypeReader. All
 * fields are declared non-optional, and the !! operators throw on any null value or element.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class CyberMatchCenterFragment(
        val __typename: String,
        val splitBySportsType: List<SplitBySportsType>
) {

    data class SplitBySportsType(
            val __typename: String,
            val splitByTournaments: List<SplitByTournament>
    ) {
        companion object {
            /**
             * SplitBySportsTypeMapper reads index 0 as the typename and index 1 as the list of
             * tournament splits.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forList("splitByTournaments", "splitByTournaments", null, false, null)
                )
        }

    }


    data class SplitByTournament(
            val __typename: String,
            val tournament: Tournament,
            val series: List<Series>
    ) {
        companion object {
            val FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forObject("tournament", "tournament", null, false, null),
                        ResponseField.forList("series", "series", null, false, null)
                )
        }
    }

    data class Series(
            val __typename: String,
            val fragments: Fragments
    ) {
        data class Fragments(val dotaSeriesFragment: DotaSeriesFragment) {

            companion object {
                /**
                 * A single fragment entry with an empty condition list; Fragments holds the
                 * DotaSeriesFragment it yields.
                 */
                val FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                            ResponseField.forFragment(
                                    "__typename",
                                    "__typename",
                                    emptyList()
                            )
                    )
            }
        }
        companion object {
            val FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    data class Tournament(
            val __typename: String,
            val fragments: Fragments
    ) {
        data class Fragments(
                val dotaLeagueFragment: DotaLeagueFragment
        ) {

            companion object {
                val FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                            ResponseField.forFragment(
                                    "__typename",
                                    "__typename",
                                    emptyList()
                            )
                    )
            }
        }
        companion object {
            val FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))
        }
    }

    object CyberMatchCenterReader {
        operator fun invoke(reader: ResponseReader): CyberMatchCenterFragment {
            // Here FIELDS resolves to the outer companion, so index 1 is splitBySportsType
            // carrying the DOTA2 argument; a null list or null element throws, so the resulting
            // list never holds nulls.
            val `$__typename` = reader.readString(FIELDS[0])!!
            return CyberMatchCenterFragment(
                    `$__typename`,
                    reader.readList(FIELDS[1], SplitBySportsTypeReader)!!.map { it!! }
            )
        }

        /**
         * Adapts list-item reading to object reading, so each splitBySportsType element is decoded
         * as an object by SplitBySportsTypeMapper.
         */
        object SplitBySportsTypeReader : Function1<ResponseReader.ListItemReader, SplitBySportsType> {
            override fun invoke(reader: ResponseReader.ListItemReader): SplitBySportsType {
                return reader.readObject(
                        SplitBySportsTypeMapper)
            }
        }
    }

    companion object {
        // Only the DOTA2 sports type is requested
        val FIELDS: Array<ResponseField> = kotlin.run {
                val inputParam = "in"
                val sportsTypeParam = "sportsType"
                val value = listOf("DOTA2")
                val map1 = mapOf(sportsTypeParam to value)
                val map0 = mapOf(inputParam to map1)

                kotlin.arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forList("splitBySportsType",
                                "splitBySportsType", map0, false, null)
                )
            }
    }
}

/*
 * Parses a DotaSeriesFragment field by field from the companion FIELDS indexes and delegates the
 * nested parts to other readers: streams to TeamInfoItemReader, team1 to CountryWrapperReader,
 * team2 to TeamInfoWrapperReader and placementOdds items to LineupReader. chat is built inline
 * from its own FIELDS. __typename, id, chat and status are required, while start, team1 and team2
 * may be null.
 */
package app.codec

import app.model2.MatchStatus
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamDetailsReader : Function1<ResponseReader, DotaSeriesFragment> {
    /**
     * status is read as a raw string and converted with MatchStatus.fromRawValue, and a missing
     * status throws before that conversion runs.
     */
    override fun invoke(reader: ResponseReader): DotaSeriesFragment =
        reader.run {
            // streams and placementOdds must be present and must hold no null item, because one null
            // element throws during map. An empty list passes through as empty.
            DotaSeriesFragment(
                __typename = readString(DotaSeriesFragment.FIELDS[0])!!,
                id = readCustomType<String>(DotaSeriesFragment.FIELDS[1] as ResponseField.CustomTypeField)!!,
                chat = readObject(DotaSeriesFragment.FIELDS[2]) { chat ->
                    DotaSeriesFragment.Chat(
                        __typename = chat.readString(DotaSeriesFragment.Chat.FIELDS[0])!!,
                        id = chat.readCustomType<String>(DotaSeriesFragment.Chat.FIELDS[1] as ResponseField.CustomTypeField)!!
                    )
                }!!,
                start = readCustomType<Any>(DotaSeriesFragment.FIELDS[3] as ResponseField.CustomTypeField),
                status = readString(DotaSeriesFragment.FIELDS[4]).let { MatchStatus.fromRawValue(it!!) },
                streams = readList(DotaSeriesFragment.FIELDS[5], TeamInfoItemReader)!!
                    .map { item -> item!! },
                team1 = readObject(DotaSeriesFragment.FIELDS[6], CountryWrapperReader),
                team2 = readObject(DotaSeriesFragment.FIELDS[7], TeamInfoWrapperReader),
                placementOdds = readList(DotaSeriesFragment.FIELDS[8], LineupReader)!!
                    .map { item -> item!! }
            )
        }
}

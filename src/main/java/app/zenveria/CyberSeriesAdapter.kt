/*
 * Builds a GetTournaments from a response object: reads the typename string, then reads the list
 * field, decoding each item with SeriesItemsAdapter and casting it to Tournament.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object CyberSeriesAdapter : Function1<ResponseReader, Any> {
    /**
     * The !! on either read throws when the response has no such field.
     */
    override fun invoke(reader: ResponseReader): Any = GetTournamentListQuery.GetTournaments(
        reader.readString(GetTournamentListQuery.GetTournaments.FIELDS[0])!!,
        reader.readList(GetTournamentListQuery.GetTournaments.FIELDS[1], SeriesItemsAdapter)!!
            .map { it as GetTournamentListQuery.Tournament }
    )
}

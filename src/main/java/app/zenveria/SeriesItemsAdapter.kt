/*
 * Decodes one tournament list item for CyberSeriesAdapter by reading it as an object through
 * SeriesOutcomeAdapter and casting it to Tournament.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object SeriesItemsAdapter : Function1<ResponseReader.ListItemReader, Any> {
    override fun invoke(reader: ResponseReader.ListItemReader): Any =
        reader.readObject(SeriesOutcomeAdapter) as GetTournamentListQuery.Tournament
}

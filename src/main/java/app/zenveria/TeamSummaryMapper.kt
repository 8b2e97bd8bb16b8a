/*
 * Reads one list element as an object and hands its fields to TypenameHolderReader to build a
 * SearchTournamentQuery.Tournament.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object TeamSummaryMapper : Function1<ResponseReader.ListItemReader, SearchTournamentQuery.Tournament> {
  override fun invoke(reader: ResponseReader.ListItemReader): SearchTournamentQuery.Tournament
      = reader.readObject(TypenameHolderReader)
}

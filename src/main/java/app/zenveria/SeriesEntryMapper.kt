/*
 * Reads one list element as a nested object and delegates its fields to SeriesRootMapper to build
 * a GetPlayerListQuery.Player.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object SeriesEntryMapper : Function1<ResponseReader.ListItemReader, GetPlayerListQuery.Player> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetPlayerListQuery.Player =
      reader.readObject(SeriesRootMapper)
}

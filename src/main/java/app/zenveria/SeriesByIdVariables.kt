/*
 * Supplies the request variables for a SeriesListByTournamentQuery in two forms. valueMap returns
 * them as a map, and SeriesByIdMarshaller writes them through an InputFieldWriter, fromTime and
 * toTime as ints and the rest as strings. Both read the query's properties each time they run.
 * Both leave iso2Country out unless its Input is defined, so an undefined country is omitted
 * rather than sent as null.
 */
package app.zenveria

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class SeriesByIdVariables(val query: SeriesListByTournamentQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    result["fromTime"] = query.fromTime
    result["toTime"] = query.toTime
    result["tournamentId"] = query.tournamentId
    result["placementName"] = query.placementName
    if (query.iso2Country.defined) {
      result["iso2Country"] = query.iso2Country.value
    }
    return result
  }

  override fun marshaller(): InputFieldMarshaller {
    return SeriesByIdMarshaller(query)
  }

  class SeriesByIdMarshaller(val query: SeriesListByTournamentQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeInt(
          "fromTime",
          query.fromTime
      )
      writer.writeInt(
          "toTime",
          query.toTime
      )
      writer.writeString("tournamentId", query.tournamentId)
      writer.writeString("placementName", query.placementName)
      if (query.iso2Country.defined) {
        writer.writeString("iso2Country", query.iso2Country.value)
      }
    }
  }
}

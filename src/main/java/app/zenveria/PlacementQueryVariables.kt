/*
 * Exposes a SeriesListQuery's fields as GraphQL operation variables in two forms: valueMap builds
 * a name-to-value map, and the nested marshaller writes the same fields to an InputFieldWriter.
 * Both read from the one source query, and both leave out iso2Country unless its defined flag is
 * set, so any field added to one must be added to the other.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation

internal class PlacementQueryVariables(val source: SeriesListQuery) : Operation.Variables() {

    override fun marshaller() = PlacementQueryVariablesMarshaller(source)

    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        source.run {
            result["fromTime"] = fromTime
            result["toTime"] = toTime
            result["teamId"] = teamId
            result["placementName"] = placementName
            // the country is only sent when it was set
            iso2Country.takeIf { it.defined }?.let { result["iso2Country"] = it.value }
        }
        return result
    }

    internal class PlacementQueryVariablesMarshaller(private val query: SeriesListQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // The time fields are written as Int, the others as String.
            writer.writeInt("fromTime", query.fromTime)
            writer.writeInt("toTime", query.toTime)
            writer.writeString("teamId", query.teamId)
            writer.writeString("placementName", query.placementName)
            // An undefined country is left out entirely rather than written, while a defined
            // country whose value is null is still passed to writeString.
            if (query.iso2Country.defined) {
                writer.writeString("iso2Country", query.iso2Country.value as String?)
            }
        }
    }
}

/*
 * Supplies the variables of the aliased StatsQuery both as a value map and through
 * StatsVariablesMarshaller; the two must keep the same keys and the same optional rule.
 */
package app.zenveria

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import app.zenveria.SeriesListQuery2 as StatsQuery

class StatsVariablesQuery(
    val query: StatsQuery
) : Operation.Variables() {

    public override fun marshaller(): InputFieldMarshaller {
        return StatsVariablesMarshaller(query)
    }
    public override fun valueMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        map["fromTime"] = query.fromTime
        map["toTime"] = query.toTime
        map["placementName"] = query.placementName
        // When iso2Country is undefined, the key is left out, so the map has three entries
        // (fromTime, toTime, placementName) instead of four.
        if (query.iso2Country.defined) {
            map["iso2Country"] = query.iso2Country.value
        }
        return map
    }

    class StatsVariablesMarshaller constructor(
        val query: StatsQuery
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Both time bounds are written as Int values.
            writer.writeInt("fromTime", query.fromTime)
            writer.writeInt("toTime", query.toTime)
            writer.writeString("placementName", query.placementName)
            if (query.iso2Country.defined) {
                writer.writeString("iso2Country", query.iso2Country.value)
            }
        }
    }
}

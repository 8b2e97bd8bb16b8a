/*
 * Supplies the variables of the aliased PlacementQuery in two forms, a plain value map and an
 * InputFieldMarshaller, which must list the same keys under the same optional rule.
 */
package app.zenveria

import app.model2.CustomType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import app.zenveria.SeriesByIdQuery as PlacementQuery

class PlacementVariablesQuery(
    val query: PlacementQuery
) : Operation.Variables() {

    public override fun marshaller(): InputFieldMarshaller {
        return PlacementVariablesMarshaller(query)
    }
    public override fun valueMap(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, so keys come out as id, placementName, then
        // iso2Country.
        val map = LinkedHashMap<String, Any?>()
        map["id"] = query.id
        map["placementName"] = query.placementName
        // iso2Country is added only when defined: an undefined value drops the key entirely, while
        // a defined null is still stored.
        if (query.iso2Country.defined) {
            map["iso2Country"] = query.iso2Country.value
        }
        return map
    }

    class PlacementVariablesMarshaller constructor(
        val query: PlacementQuery
    ) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // id goes out as the ID custom scalar, not as a plain string.
            writer.writeCustom("id", CustomType.ID, query.id)
            writer.writeString("placementName", query.placementName)
            if (query.iso2Country.defined) {
                writer.writeString("iso2Country", query.iso2Country.value)
            }
        }
    }
}

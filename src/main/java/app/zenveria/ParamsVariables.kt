/*
 * Supplies the variables of a SeriesListSplitTournamentByDateAndPlayerIdQuery in two forms: as an
 * ordered map and as fields written through an InputFieldWriter. Both forms read the same params
 * and handle iso2Country the same way.
 */
package app.zenveria

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.util.LinkedHashMap

class ParamsVariables(
        val params: SeriesListSplitTournamentByDateAndPlayerIdQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, so the variables come out in the order they are
        // put.
        return LinkedHashMap<String, Any?>().apply {
            put("fromTime", params.fromTime)
            put("toTime", params.toTime)
            put("playerId", params.playerId)
            put("placementName", params.placementName)

            val iso2Country = params.iso2Country
            // An undefined Input leaves out the key entirely, while a defined Input is put even if
            // its value is null.
            if (iso2Country.defined) {
                put("iso2Country", iso2Country.value)
            }
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeInt("fromTime", params.fromTime)
                writer.writeInt("toTime", params.toTime)
                writer.writeString("playerId", params.playerId)
                writer.writeString("placementName", params.placementName)

                val iso2Country = params.iso2Country
                // Uses the same rule as valueMap, so the written fields match the map's keys.
                if (iso2Country.defined) {
                    writer.writeString("iso2Country", iso2Country.value)
                }
            }
        }
    }
}

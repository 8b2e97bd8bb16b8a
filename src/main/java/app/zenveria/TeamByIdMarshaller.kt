/*
 * Writes TeamByIdQuery's single variable, teamId, to Apollo's input writer using the CustomType.ID
 * mapping.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import app.model2.CustomType

class TeamByIdMarshaller(val query: TeamByIdQuery): InputFieldMarshaller {

    override fun marshal(writer: InputFieldWriter) {
        writer.writeCustom("teamId", CustomType.ID, query.teamId)
    }
}

package app.zenveria

import app.model2.CustomType

class TeamByIdMarshaller(val query: TeamByIdQuery): y1.d {

    override fun a(writer: y1.e_2) {
        // teamId is written as the ID custom type to match the $teamId: ID! declaration.
        writer.c("teamId", CustomType.ID, query.teamId)
    }
}

package app.zenveria

import com.apollographql.apollo.api.ResponseField

/**
 * A null list or a null team entry throws. An empty list yields GetTeams with no teams.
 */
object TeamsListReader : (y1.j_2) -> TeamListQuery.GetTeams {
    override fun invoke(reader: y1.j_2): TeamListQuery.GetTeams {
        val fields: Array<ResponseField> = TeamListQuery.GetTeams.RESPONSE_FIELDS
        val typename = reader.g(fields[0])!!
        val teams = reader.a<TeamListQuery.Team>(fields[1], RecordMapper)!!.map { team -> team!! }
        return TeamListQuery.GetTeams(typename, teams)
    }
}

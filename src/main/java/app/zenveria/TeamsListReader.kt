/*
 * Reads a TeamListQuery.GetTeams: __typename, then each list item through RecordMapper. A null
 * list or any null item throws, so one null among three teams fails the whole read.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

object TeamsListReader : (ResponseReader) -> TeamListQuery.GetTeams {
    override fun invoke(reader: ResponseReader): TeamListQuery.GetTeams {
        val fields: Array<ResponseField> = TeamListQuery.GetTeams.RESPONSE_FIELDS
        val typename = reader.readString(fields[0])!!
        val teams = reader.readList<TeamListQuery.Team>(fields[1]) { it.readObject(RecordMapper) }!!.map { team -> team!! }
        return TeamListQuery.GetTeams(typename, teams)
    }
}

/*
 * Reads one list item as an object with WrapperParser, giving a SearchTeamQuery.Team.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object WrapperFromReader : (ResponseReader.ListItemReader) -> SearchTeamQuery.Team {
    override fun invoke(reader_: ResponseReader.ListItemReader): SearchTeamQuery.Team {
        return reader_.readObject(WrapperParser)
    }
}

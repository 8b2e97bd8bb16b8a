package app.zenveria

import app.model.UrlBuilder
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads in FIELDS order but passes typename last, matching the constructor.
 */
internal object VoteSeriesResultDataAdapter : Function1<ResponseReader, Any> {
    override fun invoke(reader: ResponseReader): Any {
        val fields = VotePollMutation.VoteSeriesResult.FIELDS
        val typename = reader.readString(fields[0])!!
        val team1Win = UrlBuilder.readInt(reader, fields[1])
        val draw = UrlBuilder.readInt(reader, fields[2])
        val team2Win = UrlBuilder.readInt(reader, fields[3])
        return VotePollMutation.VoteSeriesResult(team1Win, draw, team2Win, typename)
    }
}

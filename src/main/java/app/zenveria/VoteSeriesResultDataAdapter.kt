/*
 * Builds a VotePollMutation.VoteSeriesResult by reading its four FIELDS by index: the typename,
 * then team1win, draw and team2win as required ints.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object VoteSeriesResultDataAdapter : Function1<ResponseReader, Any> {
    override fun invoke(reader: ResponseReader): Any {
        val fields = VotePollMutation.VoteSeriesResult.FIELDS
        val typename = reader.readString(fields[0])!!
        val team1Win = reader.readInt(fields[1])!!
        val draw = reader.readInt(fields[2])!!
        val team2Win = reader.readInt(fields[3])!!
        // The typename is read first but passed last, matching the constructor order.
        return VotePollMutation.VoteSeriesResult(team1Win, draw, team2Win, typename)
    }
}

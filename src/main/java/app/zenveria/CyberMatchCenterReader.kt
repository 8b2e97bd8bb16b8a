package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field order is fixed: index 0 is read as a string and index 1 as the vote result.
 */
object CyberMatchCenterReader : (ResponseReader) -> VotePollMutation.CyberSeriesMutations {
    override fun invoke(reader: ResponseReader): VotePollMutation.CyberSeriesMutations {
        val fields = VotePollMutation.CyberSeriesMutations.FIELDS
        // Both reads use !!, so a missing value throws instead of returning null.
        return VotePollMutation.CyberSeriesMutations(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1], VoteSeriesResultDataAdapter)!! as VotePollMutation.VoteSeriesResult
        )
    }
}

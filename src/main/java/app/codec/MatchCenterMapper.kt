/*
 * Decodes a DotaSeriesTeamFragment by passing the reader unchanged to
 * DotaSeriesTeamFragmentMapper.map and returning its result.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object MatchCenterMapper : Function1<ResponseReader, DotaSeriesTeamFragment> {
    override fun invoke(reader: ResponseReader): DotaSeriesTeamFragment {
        return DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map(reader)
    }
}

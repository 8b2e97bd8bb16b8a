/*
 * Exposes DotaSeriesTeamFragmentMapper.map as a function value, passing the reader through and
 * returning the decoded DotaSeriesTeamFragment.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object MatchCenterReader : Function1<ResponseReader, DotaSeriesTeamFragment> {
    override fun invoke(reader: ResponseReader): DotaSeriesTeamFragment {
        return DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map(reader)
    }
}

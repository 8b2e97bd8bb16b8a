/*
 * Builds DotaSeriesFragment.Team2 from a nested object: it reads __typename, then maps the
 * fragment field through DotaSeriesTeamFragmentMapper and wraps the result in Team2.Fragments.
 * TeamDetailsReader calls it for team2, and a missing typename or fragment throws.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamInfoWrapperReader : Function1<ResponseReader, DotaSeriesFragment.Team2> {
    override fun invoke(reader: ResponseReader): DotaSeriesFragment.Team2 {
        return reader.run {
            DotaSeriesFragment.Team2(
                __typename = readString(DotaSeriesFragment.Team2.FIELDS[0])!!,
                fragments = readFragment(DotaSeriesFragment.Team2.Fragments.FIELDS[0]) { fragment ->
                    DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map(fragment)
                }!!.run {
                    DotaSeriesFragment.Team2.Fragments(dotaSeriesTeamFragment = this)
                }
            )
        }
    }
}

/*
 * Builds DotaSeriesFragment.Team1 from a nested object: it reads __typename, then maps the
 * fragment field through DotaSeriesTeamFragmentMapper and wraps the result in Team1.Fragments.
 * TeamDetailsReader uses it for team1, and a missing typename or fragment throws.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object CountryWrapperReader : Function1<ResponseReader, DotaSeriesFragment.Team1> {
    override fun invoke(reader: ResponseReader): DotaSeriesFragment.Team1 {
        return reader.run {
            DotaSeriesFragment.Team1(
                __typename = readString(DotaSeriesFragment.Team1.FIELDS[0])!!,
                fragments = readFragment(DotaSeriesFragment.Team1.Fragments.FIELDS[0]) { fragment ->
                    DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map(fragment)
                }!!.run { DotaSeriesFragment.Team1.Fragments(dotaSeriesTeamFragment = this) }
            )
        }
    }
}

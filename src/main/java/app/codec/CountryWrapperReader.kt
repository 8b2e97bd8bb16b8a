package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object CountryWrapperReader : Function1<ResponseReader, DotaSeriesFragment.Team1> {
    /**
     * The fragment is parsed by DotaSeriesTeamMapper and must be present. The result is wrapped as
     * team1Fragments.dotaSeriesTeamFragment.
     */
    override fun invoke(reader: ResponseReader): DotaSeriesFragment.Team1 {
        return reader.run {
            DotaSeriesFragment.Team1(
                typename = readString(DotaSeriesFragment.Team1.FIELDS[0])!!,
                team1Fragments = readFragment(DotaSeriesFragment.Team1.Team1Fragments.FIELDS[0]) { fragment ->
                    DotaSeriesTeamMapper.parse(fragment)
                }!!.run { DotaSeriesFragment.Team1.Team1Fragments(dotaSeriesTeamFragment = this) }
            )
        }
    }
}

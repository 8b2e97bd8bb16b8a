/*
 * Builds DotaSeriesWithMaps.Team2 from its FIELDS[0] string plus a fragment read via
 * MatchCenterReader, wrapped in Fragments.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

object TeamWrapperReader : (j_2) -> DotaSeriesWithMaps.Team2 {
    /**
     * A null from either read throws at !!, and a fragment that is not a DotaSeriesTeamFragment
     * fails the cast.
     */
    override fun invoke(reader: ResponseReader): DotaSeriesWithMaps.Team2 = DotaSeriesWithMaps.Team2(reader.readString(DotaSeriesWithMaps.Team2.FIELDS[0])!!, DotaSeriesWithMaps.Team2.Fragments((reader.readFragment(DotaSeriesWithMaps.Team2.Fragments.FIELDS[0], MatchCenterReader)!! as DotaSeriesTeamFragment)))
}

/*
 * Reads a DotaSeriesWithMaps.Team1: its typename, then its fragment through MatchCenterMapper; the
 * cast to DotaSeriesTeamFragment throws if that read returns null or another type.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerGroupMapper: Lambda<DotaSeriesWithMaps.Team1>(1), Function1<ResponseReader, DotaSeriesWithMaps.Team1> {
    override fun invoke(it: ResponseReader): DotaSeriesWithMaps.Team1 {
        val __typename = it.readString(DotaSeriesWithMaps.Team1.FIELDS[0])!!
        val fragments = it.readFragment(DotaSeriesWithMaps.Team1.Fragments.FIELDS.get(0), MatchCenterMapper)

        return DotaSeriesWithMaps.Team1(__typename, DotaSeriesWithMaps.Team1.Fragments(fragments as DotaSeriesTeamFragment))
    }
}

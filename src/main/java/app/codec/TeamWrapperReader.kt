package app.codec

import y1.j_2

/**
 * Both !! reads throw when their field is missing instead of yielding null.
 */
object TeamWrapperReader : (j_2) -> DotaSeriesWithMaps.Team2 {
    override fun invoke(reader: j_2): DotaSeriesWithMaps.Team2 = DotaSeriesWithMaps.Team2(reader.g(DotaSeriesWithMaps.Team2.FIELDS[0])!!, DotaSeriesWithMaps.Team2.Team2Fragments((reader.e(DotaSeriesWithMaps.Team2.Team2Fragments.FIELDS[0], MatchCenterReader)!! as DotaSeriesTeamFragment)))
}

/*
 * Builds one MapTeamFragment.Lineup from a ResponseReader by reading the twelve entries of
 * Lineup.FIELDS by index. It passes player to PlacementOddsReader, hero to SimpleFragmentMapper
 * and each inventory item to DotaSeriesMapper.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object LineupMapper2 : Lambda<MapTeamFragment.Lineup>(1), Function1<ResponseReader, MapTeamFragment.Lineup> {
  override fun invoke(reader: ResponseReader): MapTeamFragment.Lineup {
    // Only hero may be null, matching its optional flag in Lineup.FIELDS; every other read uses
    // !!, so a missing value throws. The cast on inventory checks only the list, not its elements.
    return MapTeamFragment.Lineup(
      __typename = reader.readString(MapTeamFragment.Lineup.FIELDS[0])!!,
      player = reader.readObject(MapTeamFragment.Lineup.FIELDS[1],
        PlacementOddsReader)!! as MapTeamFragment.Player,
      hero = reader.readObject(MapTeamFragment.Lineup.FIELDS[2],
        SimpleFragmentMapper) as MapTeamFragment.Hero1?,
      level = reader.readInt(MapTeamFragment.Lineup.FIELDS[3])!!,
      experience = reader.readInt(MapTeamFragment.Lineup.FIELDS[4])!!,
      networth = reader.readInt(MapTeamFragment.Lineup.FIELDS[5])!!,
      kills = reader.readInt(MapTeamFragment.Lineup.FIELDS[6])!!,
      deaths = reader.readInt(MapTeamFragment.Lineup.FIELDS[7])!!,
      assists = reader.readInt(MapTeamFragment.Lineup.FIELDS[8])!!,
      creepKills = reader.readInt(MapTeamFragment.Lineup.FIELDS[9])!!,
      creepDenies = reader.readInt(MapTeamFragment.Lineup.FIELDS[10])!!,
      inventory = reader.readList(MapTeamFragment.Lineup.FIELDS[11],
        DotaSeriesMapper)!! as List<MapTeamFragment.Inventory>
    )
  }
}

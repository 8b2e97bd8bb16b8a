package app.codec

import app.util.ReaderUtils
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object LineupMapper2 : Lambda<Any?>(1), Function1<ResponseReader, Any?> {
  override fun invoke(reader: ResponseReader): Any? {
    // Fields are read by FIELDS index. player and inventory are required, so !! throws on null.
    // hero stays nullable because FIELDS[2] marks it optional.
    return MapTeamFragment.Lineup(
      __typename = reader.readString(MapTeamFragment.Lineup.FIELDS[0])!!,
      player = reader.readObject(MapTeamFragment.Lineup.FIELDS[1],
        PlacementOddsReader)!! as MapTeamFragment.Player,
      hero = reader.readObject(MapTeamFragment.Lineup.FIELDS[2],
        SimpleFragmentMapper) as MapTeamFragment.Hero1?,
      level = ReaderUtils.readInt(reader, MapTeamFragment.Lineup.FIELDS[3]),
      experience = ReaderUtils.readInt(reader, MapTeamFragment.Lineup.FIELDS[4]),
      networth = ReaderUtils.readInt(reader, MapTeamFragment.Lineup.FIELDS[5]),
      kills = ReaderUtils.readInt(reader, MapTeamFragment.Lineup.FIELDS[6]),
      deaths = ReaderUtils.readInt(reader, MapTeamFragment.Lineup.FIELDS[7]),
      assists = ReaderUtils.readInt(reader, MapTeamFragment.Lineup.FIELDS[8]),
      creepKills = ReaderUtils.readInt(reader, MapTeamFragment.Lineup.FIELDS[9]),
      creepDenies = ReaderUtils.readInt(reader, MapTeamFragment.Lineup.FIELDS[10]),
      inventory = reader.readList(MapTeamFragment.Lineup.FIELDS[11],
        DotaSeriesMapper)!! as List<MapTeamFragment.Inventory>
    )
  }
}

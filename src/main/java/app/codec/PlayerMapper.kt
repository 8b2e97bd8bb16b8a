package app.codec

import kotlin.jvm.internal.Lambda
import y1.j_2

object PlayerMapper : Lambda<Any?>(1), Function1<j_2, Any?> {
  override fun invoke(reader: j_2): Any? {
    // Builds a Tournament. The league fragment is read through ItemMapper, and a null fragment
    // throws.
    return CyberMatchCenterFragment.Tournament(
      typename = reader.g(CyberMatchCenterFragment.Tournament.FIELDS[0])!!,
      tournamentFragments = CyberMatchCenterFragment.Tournament.TournamentFragments(
        dotaLeagueFragment = reader.e(CyberMatchCenterFragment.Tournament.TournamentFragments.FIELDS[0],
          ItemMapper)!! as DotaLeagueFragment
      )
    )
  }
}

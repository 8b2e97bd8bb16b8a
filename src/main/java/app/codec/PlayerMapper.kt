package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerMapper : Lambda<Any?>(1), Function1<ResponseReader, Any?> {
  override fun invoke(reader: ResponseReader): Any? {
    // Builds a Tournament. The league fragment is read through ItemMapper, and a null fragment
    // throws.
    return CyberMatchCenterFragment.Tournament(
      typename = reader.readString(CyberMatchCenterFragment.Tournament.FIELDS[0])!!,
      tournamentFragments = CyberMatchCenterFragment.Tournament.TournamentFragments(
        dotaLeagueFragment = reader.readFragment(CyberMatchCenterFragment.Tournament.TournamentFragments.FIELDS[0],
          ItemMapper)!! as DotaLeagueFragment
      )
    )
  }
}

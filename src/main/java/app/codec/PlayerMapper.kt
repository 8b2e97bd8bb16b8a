/*
 * Builds a CyberMatchCenterFragment.Tournament from its __typename and a Fragments wrapper whose
 * dotaLeagueFragment comes from readFragment with ItemMapper.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object PlayerMapper : Lambda<CyberMatchCenterFragment.Tournament>(1), Function1<ResponseReader, CyberMatchCenterFragment.Tournament> {
  override fun invoke(reader: ResponseReader): CyberMatchCenterFragment.Tournament {
    // Both reads use !!, so a missing __typename or league fragment throws instead of yielding a
    // partial Tournament.
    return CyberMatchCenterFragment.Tournament(
      __typename = reader.readString(CyberMatchCenterFragment.Tournament.FIELDS[0])!!,
      fragments = CyberMatchCenterFragment.Tournament.Fragments(
        dotaLeagueFragment = reader.readFragment(CyberMatchCenterFragment.Tournament.Fragments.FIELDS[0],
          ItemMapper)!!
      )
    )
  }
}

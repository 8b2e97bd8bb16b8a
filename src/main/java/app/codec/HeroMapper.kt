package app.codec

import kotlin.jvm.internal.Lambda
import y1.j_2

/**
 * Each element is read with LeagueWrapperReader; the cast fails on other types.
 */
object HeroMapper : Lambda<Any?>(1), Function1<j_2.a_2, Any?> {
  override fun invoke(reader: j_2.a_2): Any? {
    return reader.a(LeagueWrapperReader) as CyberMatchCenterFragment.Series
  }
}

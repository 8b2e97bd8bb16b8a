package app.codec

import kotlin.jvm.internal.Lambda
import y1.j_2

object MatchDataMapper : Lambda<Any?>(1), Function1<j_2, Any?> {
  override fun invoke(reader: j_2): Any? {
    // Delegates to DotaSeriesTeamFragmentMapper.map and returns its result unchanged.
    return DotaSeriesTeamFragmentMapper.map(reader)
  }
}

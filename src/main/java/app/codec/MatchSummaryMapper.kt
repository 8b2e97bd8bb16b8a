package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object MatchSummaryMapper : Lambda<Any?>(1), Function1<ResponseReader, Any?> {
  override fun invoke(reader: ResponseReader): Any? {
    // Delegates to DotaSeriesTeamFragmentMapper.map, the same as MatchDataMapper.
    return DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map(reader)
  }
}

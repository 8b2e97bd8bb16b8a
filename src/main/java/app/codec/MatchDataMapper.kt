package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

object MatchDataMapper : Lambda<Any?>(1), Function1<ResponseReader, Any?> {
  override fun invoke(reader: ResponseReader): Any? {
    // Delegates to DotaSeriesTeamFragmentMapper.map and returns its result unchanged.
    return DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map(reader)
  }
}

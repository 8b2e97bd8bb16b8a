/*
 * Wraps DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map as a one-argument function value
 * and returns its result typed as Any?.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

object MatchDataMapper : Lambda<Any?>(1), Function1<j_2, Any?> {
  override fun invoke(reader: j_2): Any? {
    return DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map(reader)
  }
}

/*
 * Same delegation as MatchDataMapper: passes the reader to
 * DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map and returns the result as Any?.
 */
package app.codec

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

object MatchSummaryMapper : Lambda<Any?>(1), Function1<j_2, Any?> {
  override fun invoke(reader: j_2): Any? {
    return DotaSeriesTeamFragment.DotaSeriesTeamFragmentMapper.map(reader)
  }
}

/*
 * Adapts PlayerSearchFragment.PlayerSearchFragmentMapper to a plain function type, so it can be
 * passed as a readFragment reader, as SeriesRootMapper does.
 */
package app.zenveria

import app.codec.PlayerSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapper : Function1<ResponseReader, PlayerSearchFragment> {
  override fun invoke(reader: ResponseReader): PlayerSearchFragment =
      PlayerSearchFragment.PlayerSearchFragmentMapper.read(reader)
}

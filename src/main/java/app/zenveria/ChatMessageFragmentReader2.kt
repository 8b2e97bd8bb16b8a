/*
 * Adapts Apollo's ResponseReader to a plain function by passing every call to
 * TeamSearchFragment.TeamSearchFragmentMapper.parse.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import app.codec.TeamSearchFragment

object ChatMessageFragmentReader2 : (ResponseReader) -> Any? {

    override fun invoke(reader: ResponseReader): Any? {
      return TeamSearchFragment.TeamSearchFragmentMapper.parse(reader)
    }

}

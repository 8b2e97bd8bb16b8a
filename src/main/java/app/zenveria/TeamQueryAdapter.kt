/*
 * Delegates fragment reading to PlayerSearchFragmentMapper.read and returns the
 * PlayerSearchFragment that it builds from the same reader.
 */
package app.zenveria

import app.codec.PlayerSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamQueryAdapter : Function1<ResponseReader, Any> {
    override fun invoke(reader: ResponseReader): Any {
        PlayerSearchFragment.FIELDS
        return PlayerSearchFragment.PlayerSearchFragmentMapper.read(reader)
    }
}

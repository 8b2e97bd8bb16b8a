/*
 * Exposes PlayerFragment.PlayerFragmentMapper.read as a (ResponseReader) -> PlayerFragment
 * function, the form PlayerMapper passes to readFragment.
 */
package app.zenveria

import app.codec.PlayerFragment
import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentMapper : (ResponseReader) -> PlayerFragment {
    override fun invoke(reader: ResponseReader): PlayerFragment {
        return PlayerFragment.PlayerFragmentMapper.read(reader)
    }
}

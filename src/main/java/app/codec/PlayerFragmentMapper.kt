/*
 * Wraps PlayerFragment.PlayerFragmentMapper.read as a function value, forwarding the response
 * reader unchanged.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object PlayerFragmentMapper : Function1<ResponseReader, PlayerFragment> {
    override fun invoke(reader: ResponseReader): PlayerFragment {
        return PlayerFragment.PlayerFragmentMapper.read(reader)
    }
}

/*
 * Exposes OddsFragment.OddsFragmentParser.parse as a function object of type (ResponseReader) ->
 * OddsFragment.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object OddsReader : (ResponseReader) -> OddsFragment {
    override fun invoke(reader: ResponseReader): OddsFragment {
        return OddsFragment.OddsFragmentParser.parse(
                reader
        )
    }
}

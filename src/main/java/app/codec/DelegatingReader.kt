/*
 * Wraps OddsFragment.OddsFragmentParser.parse as a function object for callers that expect reader
 * lambdas.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object DelegatingReader : Function1<ResponseReader, OddsFragment> {
    override fun invoke(reader: ResponseReader): OddsFragment =
        OddsFragment.OddsFragmentParser.parse(reader)
}

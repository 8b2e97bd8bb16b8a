/*
 * Exposes DotaMapFragmentParser.parse as a reader function, delegating unchanged.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentMapper : Function1<ResponseReader, DotaMapFragment> {
    override fun invoke(reader: ResponseReader) = DotaMapFragment.DotaMapFragmentParser.parse(reader)
}

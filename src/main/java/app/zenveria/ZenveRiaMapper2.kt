/*
 * Builds SeriesListQuery2.CyberMatchCenter from its __typename and a fragment parsed by
 * CyberMatchCenterFragmentReader2; both reads are force-unwrapped, so a null throws
 * NullPointerException.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object ZenveRiaMapper2 : (ResponseReader) -> SeriesListQuery2.CyberMatchCenter {
    override fun invoke(reader: ResponseReader): SeriesListQuery2.CyberMatchCenter {
        return SeriesListQuery2.CyberMatchCenter(
            __typename = reader.readString(SeriesListQuery2.CyberMatchCenter.RESPONSE_FIELDS[0])!!,
            fragments = SeriesListQuery2.CyberMatchCenter.Fragments(
                reader.readFragment(SeriesListQuery2.CyberMatchCenter.Fragments.RESPONSE_FIELDS[0], CyberMatchCenterFragmentReader2)!!)
        )
    }
}

/*
 * Wraps CyberMatchCenterFragment.CyberMatchCenterReader as a function value that turns a
 * ResponseReader into that fragment.
 */
package app.zenveria

import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.internal.ResponseReader

object CyberMatchCenterFragmentReader : Function1<ResponseReader, CyberMatchCenterFragment> {
    override fun invoke(reader: ResponseReader): CyberMatchCenterFragment = CyberMatchCenterFragment.CyberMatchCenterReader(reader)
}

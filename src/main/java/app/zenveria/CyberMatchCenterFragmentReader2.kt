/*
 * Wraps CyberMatchCenterFragment's own reader as a function object, so readFragment calls can pass
 * it as the mapper.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import app.codec.CyberMatchCenterFragment

object CyberMatchCenterFragmentReader2 : (ResponseReader) -> CyberMatchCenterFragment {
    override fun invoke(reader: ResponseReader): CyberMatchCenterFragment {
        CyberMatchCenterFragment.FIELDS
        return CyberMatchCenterFragment.CyberMatchCenterReader(reader)
    }
}

package app.zenveria

import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.internal.ResponseReader

object TeamSearchFragmentReader : (ResponseReader) -> Any {

    /**
     * Returns Any, so any typed use of the result needs a cast by the caller.
     */
    override fun invoke(reader: ResponseReader): Any {
        return CyberMatchCenterFragment.CyberMatchCenterReader(reader)
    }

}

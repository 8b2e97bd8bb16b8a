package app.zenveria

import app.codec.CyberMatchCenterFragment
import com.apollographql.apollo.api.internal.ResponseReader

object DataParser : (ResponseReader) -> CyberMatchCenterFragment {
    override fun invoke(reader: ResponseReader): CyberMatchCenterFragment {
        // Delegates to CyberMatchCenterFragment.CyberMatchCenterReader so it can be passed as a reader
        // function.
        return CyberMatchCenterFragment.CyberMatchCenterReader(reader)
    }
}

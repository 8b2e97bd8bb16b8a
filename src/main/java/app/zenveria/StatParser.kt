package app.zenveria

import app.codec.DotaMapFragment
import com.apollographql.apollo.api.internal.ResponseReader

object StatParser : (ResponseReader) -> DotaMapFragment {
    override fun invoke(reader: ResponseReader): DotaMapFragment {
        // Delegates to DotaMapFragment.DotaMapFragmentParser.parse so it can be passed as a reader function.
        return DotaMapFragment.DotaMapFragmentParser.parse(reader)
    }
}

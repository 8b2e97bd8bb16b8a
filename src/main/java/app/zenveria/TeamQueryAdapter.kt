package app.zenveria

import app.codec.PlayerSearchFragment
import y1.ResponseReader

internal object TeamQueryAdapter : Function1<ResponseReader, Any> {
    override fun invoke(reader: ResponseReader): Any {
        PlayerSearchFragment.FIELDS
        // All field reading is delegated to the fragment's own mapper.
        return PlayerSearchFragment.PlayerSearchFragmentMapper.read(reader)
    }
}

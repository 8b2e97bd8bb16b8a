package app.codec

import y1.ResponseReader

object NestedReader : (ResponseReader) -> MapTeamFragment {
    override fun invoke(reader: ResponseReader): MapTeamFragment {
        // Wraps Factory.read as a function object, usable wherever a reader lambda is expected.
        return MapTeamFragment.Factory.read(reader)
    }
}

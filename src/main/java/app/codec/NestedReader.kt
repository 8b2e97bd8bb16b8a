package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object NestedReader : (ResponseReader) -> MapTeamFragment {
    override fun invoke(reader: ResponseReader): MapTeamFragment {
        // Wraps MapTeamFragment.map as a function object, usable wherever a reader lambda is expected.
        return MapTeamFragment.map(reader)
    }
}

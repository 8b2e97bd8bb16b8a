package app.zenveria

import app.codec.TeamSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object TournamentParser : (ResponseReader) -> TeamSearchFragment {
    override fun invoke(reader: ResponseReader): TeamSearchFragment {
        // Delegates to TeamSearchFragment.TeamSearchFragmentMapper.parse so it can be passed as a reader function.
        return TeamSearchFragment.TeamSearchFragmentMapper.parse(reader)
    }
}

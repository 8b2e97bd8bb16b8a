/*
 * Wraps LeagueSearchFragment's own parser as a function value that readFragment accepts as its
 * mapper.
 */
package app.zenveria

import app.codec.LeagueSearchFragment
import com.apollographql.apollo.api.internal.ResponseReader

object LeagueSearchFragmentMapper : Function1<ResponseReader, LeagueSearchFragment> {
    override fun invoke(reader: ResponseReader): LeagueSearchFragment {
    return LeagueSearchFragment.LeagueSearchFragmentMapper.parse(reader)
    }
}

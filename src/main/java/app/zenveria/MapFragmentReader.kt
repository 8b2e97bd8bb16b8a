/*
 * Adapts LeagueSearchFragment's mapper into a function of a ResponseReader, so it can be passed
 * wherever a reader lambda is expected.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader
import app.codec.LeagueSearchFragment
import kotlin.jvm.internal.Lambda

object MapFragmentReader : Lambda<LeagueSearchFragment>(1), (ResponseReader) -> LeagueSearchFragment {
	override fun invoke(reader: ResponseReader)
		= LeagueSearchFragment.LeagueSearchFragmentMapper.parse(reader)
}

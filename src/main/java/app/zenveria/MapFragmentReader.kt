package app.zenveria

import app.codec.LeagueSearchFragment
import kotlin.jvm.internal.Lambda

/**
 * Hands all parsing to the LeagueSearchFragment mapper and reads no fields itself.
 */
object MapFragmentReader : Lambda<LeagueSearchFragment>(1), (y1.j_2) -> LeagueSearchFragment {
	override fun invoke(reader: y1.j_2)
		= LeagueSearchFragment.LeagueSearchFragmentMapper.parse(reader)
}

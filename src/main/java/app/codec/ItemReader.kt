/*
 * Wraps MapTeamFragment.map as a ResponseReader function object, which RosterReader passes to
 * readFragment.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

object ItemReader : (j_2) -> MapTeamFragment {
    override fun invoke(reader: ResponseReader): MapTeamFragment = MapTeamFragment.map(reader)
}

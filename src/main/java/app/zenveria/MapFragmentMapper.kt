/*
 * Builds MatchsByIdQuery.AsDotaSeriesSummary by reading its type name, then handing the fragment
 * field named by Fragments.FIELDS[0] to StatParser for a DotaMapFragment, wrapped in Fragments. A
 * null type name or fragment throws through !!.
 */
package app.zenveria

import app.codec.DotaMapFragment
import com.apollographql.apollo.api.internal.ResponseReader

object MapFragmentMapper : Function1<ResponseReader, MatchsByIdQuery.AsDotaSeriesSummary> {
  override fun invoke(reader: ResponseReader): MatchsByIdQuery.AsDotaSeriesSummary {
    val typename = reader.readString(MatchsByIdQuery.AsDotaSeriesSummary.FIELDS[0])!!
    val fragment = reader.readFragment<DotaMapFragment>(MatchsByIdQuery.AsDotaSeriesSummary.Fragments.FIELDS[0],
        StatParser)!!
    return MatchsByIdQuery.AsDotaSeriesSummary(
        typename,
        MatchsByIdQuery.AsDotaSeriesSummary.Fragments(fragment)
    )
  }
}

/*
 * Builds MatchsByIdQuery.Summary from a required typename, which throws NullPointerException when
 * absent, and a fragment read through MapFragmentMapper.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

object TypenameFragmentsReader: Function1<ResponseReader, MatchsByIdQuery.Summary> {
    override fun invoke(reader: ResponseReader): MatchsByIdQuery.Summary = MatchsByIdQuery.Summary(
        reader.readString(MatchsByIdQuery.Summary.FIELDS[0])!!,
        reader.readFragment(MatchsByIdQuery.Summary.FIELDS[1],MapFragmentMapper)
    )
}

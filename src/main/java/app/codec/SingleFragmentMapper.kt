/*
 * Builds a DotaSeriesWithMaps.AsDotaSeriesSummary by reading its typename and then its fragment
 * field through FragmentMapper; the fragment must be a non-null DotaMapFragment, or the !! or the
 * cast throws.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object SingleFragmentMapper : Function1<ResponseReader, DotaSeriesWithMaps.AsDotaSeriesSummary> {
    override fun invoke(reader: ResponseReader): DotaSeriesWithMaps.AsDotaSeriesSummary {
        val `$__typename` = reader.readString(DotaSeriesWithMaps.AsDotaSeriesSummary.FIELDS[0])!!
        return DotaSeriesWithMaps.AsDotaSeriesSummary(
            `$__typename`, DotaSeriesWithMaps.AsDotaSeriesSummary.Fragments(
                reader.readFragment(DotaSeriesWithMaps.AsDotaSeriesSummary.Fragments.FIELDS[0], FragmentMapper)!! as DotaMapFragment
            )
        )
    }
}

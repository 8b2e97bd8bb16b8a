/*
 * Builds a DotaSeriesFragment.PlacementOdd by reading its typename and then its fragment field
 * through DelegatingReader; the fragment must be a non-null OddsFragment, or the !! or the cast
 * throws.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object LineupMapper : Function1<ResponseReader, DotaSeriesFragment.PlacementOdd> {
    override fun invoke(reader: ResponseReader): DotaSeriesFragment.PlacementOdd {
        val `$__typename` = reader.readString(DotaSeriesFragment.PlacementOdd.FIELDS[0])!!
        return DotaSeriesFragment.PlacementOdd(
            `$__typename`, DotaSeriesFragment.PlacementOdd.Fragments(
                reader.readFragment(DotaSeriesFragment.PlacementOdd.Fragments.FIELDS[0], DelegatingReader)!! as OddsFragment
            )
        )
    }
}

/*
 * Builds a DotaSeriesWithMaps.PlacementOdd by reading its type name, then parsing the embedded
 * odds fragment from the same object through readFragment with OddsReader; a null fragment throws.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object OddsWrapperReader : (ResponseReader) -> DotaSeriesWithMaps.PlacementOdd {
    override fun invoke(reader: ResponseReader): DotaSeriesWithMaps.PlacementOdd {
        return DotaSeriesWithMaps.PlacementOdd(
            __typename = reader.readString(DotaSeriesWithMaps.PlacementOdd.FIELDS[0])!!,
            fragments = DotaSeriesWithMaps.PlacementOdd.Fragments(
                oddsFragment = reader.readFragment(DotaSeriesWithMaps.PlacementOdd.Fragments.FIELDS[0], OddsReader)!!
            )
        )
    }
}

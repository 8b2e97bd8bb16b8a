package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object OddsWrapperReader : (ResponseReader) -> PlacementOdd {
    override fun invoke(reader: ResponseReader): PlacementOdd {
        // __typename and the nested odds fragment are both required; a null at either throws
        // through !!.
        return PlacementOdd(
            __typename = reader.readString(PlacementOdd.FIELDS[0])!!,
            fragments = PlacementOdd.PlacementOddFragments(
                oddsFragment = reader.readFragment(PlacementOdd.PlacementOddFragments.FIELDS[0], DotaSeriesReader)!! as OddsFragment
            )
        )
    }
}

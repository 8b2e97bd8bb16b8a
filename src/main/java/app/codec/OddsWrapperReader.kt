package app.codec

import y1.ResponseReader

object OddsWrapperReader : (ResponseReader) -> PlacementOdd {
    override fun invoke(reader: ResponseReader): PlacementOdd {
        // __typename and the nested odds fragment are both required; a null at either throws
        // through !!.
        return PlacementOdd(
            __typename = reader.g(PlacementOdd.FIELDS[0])!!,
            fragments = PlacementOdd.PlacementOddFragments(
                oddsFragment = reader.e(PlacementOdd.PlacementOddFragments.FIELDS[0], DotaSeriesReader)!! as OddsFragment
            )
        )
    }
}

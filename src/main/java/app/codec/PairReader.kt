package app.codec

import app.model.UrlBuilder
import y1.j_2

object PairReader : (j_2) -> DotaSeriesWithMaps.Ubersetzer {
    /**
     * FIELDS[0] is required via !!; FIELDS[1] goes through UrlBuilder.readInt instead.
     */
    override fun invoke(reader: j_2): DotaSeriesWithMaps.Ubersetzer = DotaSeriesWithMaps.Ubersetzer(reader.g(DotaSeriesWithMaps.Ubersetzer.FIELDS[0])!!, UrlBuilder.readInt(reader, DotaSeriesWithMaps.Ubersetzer.FIELDS[1]))
}

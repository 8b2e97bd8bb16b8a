package app.codec

import app.model.UrlBuilder
import com.apollographql.apollo.api.internal.ResponseReader

object PairReader : (ResponseReader) -> DotaSeriesWithMaps.Ubersetzer {
    /**
     * FIELDS[0] is required via !!; FIELDS[1] goes through UrlBuilder.readInt instead.
     */
    override fun invoke(reader: ResponseReader): DotaSeriesWithMaps.Ubersetzer = DotaSeriesWithMaps.Ubersetzer(reader.readString(DotaSeriesWithMaps.Ubersetzer.FIELDS[0])!!, UrlBuilder.readInt(reader, DotaSeriesWithMaps.Ubersetzer.FIELDS[1]))
}

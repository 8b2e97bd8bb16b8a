package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object WrapperReader : (ResponseReader.ListItemReader) -> DotaSeriesWithMaps.PlacementOdd {
    override fun invoke(reader: ResponseReader.ListItemReader): DotaSeriesWithMaps.PlacementOdd {
        // The as cast throws if the nested reader returns anything but a DotaSeriesWithMaps.PlacementOdd.
        return reader.readObject(OddsWrapperReader)
    }
}

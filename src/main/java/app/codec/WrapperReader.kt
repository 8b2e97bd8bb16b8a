package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object WrapperReader : (ResponseReader.ListItemReader) -> PlacementOdd {
    override fun invoke(reader: ResponseReader.ListItemReader): PlacementOdd {
        // The as cast throws if the nested reader returns anything but a PlacementOdd.
        return reader.readList(OddsWrapperReader) as PlacementOdd
    }
}

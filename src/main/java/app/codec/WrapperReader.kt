package app.codec

import y1.ResponseReader

object WrapperReader : (ResponseReader.ListItemReader) -> PlacementOdd {
    override fun invoke(reader: ResponseReader.ListItemReader): PlacementOdd {
        // The as cast throws if the nested reader returns anything but a PlacementOdd.
        return reader.a(OddsWrapperReader) as PlacementOdd
    }
}

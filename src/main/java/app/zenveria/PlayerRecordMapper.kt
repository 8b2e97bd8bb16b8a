package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapter for list items: each element is read as one object by RecordMapper.
 */
internal object PlayerRecordMapper : (ResponseReader.ListItemReader) -> TeamsQuery.Wrapper {
    override fun invoke(reader: ResponseReader.ListItemReader): TeamsQuery.Wrapper {
        return reader.readObject(RecordMapper)
    }
}

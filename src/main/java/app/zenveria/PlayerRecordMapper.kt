/*
 * Reads each list element as an object through RecordMapper, yielding one TeamListQuery.Team per
 * item.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerRecordMapper : (ResponseReader.ListItemReader) -> TeamListQuery.Team {
    override fun invoke(reader: ResponseReader.ListItemReader): TeamListQuery.Team {
        return reader.readObject(RecordMapper)
    }
}

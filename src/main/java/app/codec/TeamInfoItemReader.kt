/*
 * Reads each streams list element as an object and parses it with TeamInfoReader into a Stream.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamInfoItemReader :
    Function1<ResponseReader.ListItemReader, DotaSeriesFragment.Stream> {
    override fun invoke(reader: ResponseReader.ListItemReader): DotaSeriesFragment.Stream {
        return reader.readObject(TeamInfoReader)
    }
}

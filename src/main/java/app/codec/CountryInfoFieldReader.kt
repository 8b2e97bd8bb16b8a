/*
 * Adapts CountryInfoReader to list elements: each item of a Stream list is read as an object and
 * cast to DotaSeriesWithMaps.Stream.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object CountryInfoFieldReader: Lambda<DotaSeriesWithMaps.Stream>(1), Function1<ResponseReader.ListItemReader, DotaSeriesWithMaps.Stream> {
    override fun invoke(it: ResponseReader.ListItemReader): DotaSeriesWithMaps.Stream {
        return it.readObject(CountryInfoReader) as DotaSeriesWithMaps.Stream
    }
}

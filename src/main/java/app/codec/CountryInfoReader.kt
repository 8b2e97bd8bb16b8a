/*
 * Builds one DotaSeriesWithMaps.Stream by reading typename, name and url by position from
 * Stream.FIELDS.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object CountryInfoReader: Lambda<DotaSeriesWithMaps.Stream>(1), Function1<ResponseReader, DotaSeriesWithMaps.Stream> {
    override fun invoke(it: ResponseReader): DotaSeriesWithMaps.Stream {
        val __typename = it.readString(DotaSeriesWithMaps.Stream.FIELDS.get(0))!!
        val name = it.readString(DotaSeriesWithMaps.Stream.FIELDS.get(1))!!
        // The url entry must be a CustomTypeField or the cast throws; a missing url throws at !!.
        val url = it.readCustomType<Any>(DotaSeriesWithMaps.Stream.FIELDS[2] as ResponseField.CustomTypeField)!!

        return DotaSeriesWithMaps.Stream(__typename, name, url)
    }
}

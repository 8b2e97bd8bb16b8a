/*
 * Parses one stream object into DotaSeriesFragment.Stream by reading __typename, name and url by
 * position in Stream.FIELDS. All three are required, and url is read as a custom scalar typed Any.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamInfoReader : Function1<ResponseReader, DotaSeriesFragment.Stream> {

    override fun invoke(reader: ResponseReader): DotaSeriesFragment.Stream {
        return reader.run {
            DotaSeriesFragment.Stream(
                __typename = readString(DotaSeriesFragment.Stream.FIELDS[0])!!,
                name = readString(DotaSeriesFragment.Stream.FIELDS[1])!!,
                url = readCustomType<Any>(DotaSeriesFragment.Stream.FIELDS[2] as ResponseField.CustomTypeField)!!
            )
        }
    }
}

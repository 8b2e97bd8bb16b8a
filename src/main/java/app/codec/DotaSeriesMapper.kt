/*
 * Reads each list item as an object parsed by CustomFieldMapper2.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

val DotaSeriesMapper = { reader: ResponseReader.ListItemReader ->
    reader.readObject(CustomFieldMapper2)
}

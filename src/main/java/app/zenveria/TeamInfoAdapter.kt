/*
 * Builds a SeriesChatQuery.Pagination by reading Pagination.FIELDS 0 to 2 in index order: a
 * typename string, a boolean and a custom-scalar value read as a String.
 */
package app.zenveria

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamInfoAdapter : Function1<ResponseReader, Any> {
    override fun invoke(reader: ResponseReader): Any {
        val fields = SeriesChatQuery.Pagination.FIELDS
        val typename = reader.readString(fields[0])!!
        val flag = reader.readBoolean(fields[1])!!
        val customValue = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!
        // The constructor takes the custom value before the boolean, the reverse of the order they
        // were read in.
        return SeriesChatQuery.Pagination(typename, customValue, flag)
    }
}

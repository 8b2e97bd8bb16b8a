/*
 * Builds a DotaSeriesFragment.Chat from a response reader by reading its typename string and then
 * its custom-typed id, which must decode to a non-null String or the !! or the cast throws.
 */
package app.codec

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomFieldMapper : Function1<ResponseReader, DotaSeriesFragment.Chat> {
    override fun invoke(reader: ResponseReader): DotaSeriesFragment.Chat {
        val `$__typename` = reader.readString(DotaSeriesFragment.Chat.FIELDS[0])!!
        val id = reader.readCustomType<Any>(DotaSeriesFragment.Chat.FIELDS[1] as ResponseField.CustomTypeField)!! as String
        return DotaSeriesFragment.Chat(
            `$__typename`, id
        )
    }
}

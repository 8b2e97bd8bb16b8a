/*
 * Builds a MapTeamFragment.Inventory from a reader. It reads the string at FIELDS[0] and the
 * custom scalar at FIELDS[1], and a null in either throws.
 */
package app.codec

import app.codec.MapTeamFragment.Inventory
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomFieldMapper2 : Function1<ResponseReader, Inventory> {
    override fun invoke(reader: ResponseReader): Inventory = Inventory(
        reader.readString(Inventory.FIELDS[0])!!,
        reader.readCustomType<Any>(Inventory.FIELDS[1] as ResponseField.CustomTypeField)!!
    )
}

package app.codec

import app.codec.MapTeamFragment.Hero1
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * All three values are required and a null throws. Index 2 is kept as Any with no conversion.
 */
object SimpleFragmentMapper : Function1<ResponseReader, Hero1> {
    override fun invoke(reader: ResponseReader) = Hero1(
        reader.readString(Hero1.FIELDS[0])!!,
        reader.readString(Hero1.FIELDS[1])!!,
        reader.readCustomType<Any>(Hero1.FIELDS[2] as ResponseField.CustomTypeField)!!
    )
}

/*
 * Builds MapTeamFragment.Hero1, used under the alias HeroDetails, from two strings and a custom
 * scalar at FIELDS 0 to 2. Any null throws.
 */
package app.codec

import app.codec.MapTeamFragment.Hero1
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.codec.MapTeamFragment.Hero1 as HeroDetails

object SimpleFragmentMapper : Function1<ResponseReader, HeroDetails> {
    override fun invoke(reader: ResponseReader) = HeroDetails(
        reader.readString(HeroDetails.FIELDS[0])!!,
        reader.readString(HeroDetails.FIELDS[1])!!,
        reader.readCustomType<Any>(HeroDetails.FIELDS[2] as ResponseField.CustomTypeField)!!
    )
}

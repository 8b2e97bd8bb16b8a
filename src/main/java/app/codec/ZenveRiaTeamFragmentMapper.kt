package app.codec

import app.codec.ZenveRiaTeamFragment.Ubersetzer
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads ZenveRiaTeamFragment.FIELDS by index. A null id fails the String cast. logo is left
 * untyped and may stay null.
 */
object ZenveRiaTeamFragmentMapper : Function1<ResponseReader, ZenveRiaTeamFragment> {
    override fun invoke(reader: ResponseReader): ZenveRiaTeamFragment = ZenveRiaTeamFragment(
        reader.readString(ZenveRiaTeamFragment.FIELDS[0])!!,
        reader.readCustomType<Any>(ZenveRiaTeamFragment.FIELDS[1] as ResponseField.CustomTypeField) as String,
        reader.readString(ZenveRiaTeamFragment.FIELDS[2])!!,
        reader.readCustomType<Any>(ZenveRiaTeamFragment.FIELDS[3] as ResponseField.CustomTypeField),
        reader.readObject(ZenveRiaTeamFragment.FIELDS[4], SportsTagUbersetzerMapper) as Ubersetzer
    )
}

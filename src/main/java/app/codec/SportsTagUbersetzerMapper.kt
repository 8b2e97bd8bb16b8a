/*
 * Reads ZenveRiaTeamFragment.Ubersetzer by index for ZenveRiaTeamFragmentMapper. Both values are
 * required, so a null throws.
 */
package app.codec

import app.codec.ZenveRiaTeamFragment.Ubersetzer
import com.apollographql.apollo.api.internal.ResponseReader

object SportsTagUbersetzerMapper : Function1<ResponseReader, Ubersetzer> {
    override fun invoke(reader: ResponseReader) = Ubersetzer(
        reader.readString(Ubersetzer.FIELDS[0])!!,
        reader.readInt(Ubersetzer.FIELDS[1])!!
    )
}

/*
 * Reads DotaLeagueFragment.Ubersetzer by FIELDS index, first the type name and then sportsTag. A
 * null in either throws from !!.
 */
package app.codec

import app.codec.DotaLeagueFragment.Ubersetzer
import com.apollographql.apollo.api.internal.ResponseReader

object LeagueUbersetzerMapper : Function1<ResponseReader, Ubersetzer> {
    override fun invoke(reader: ResponseReader) = Ubersetzer(
        reader.readString(Ubersetzer.FIELDS[0])!!,
        reader.readInt(Ubersetzer.FIELDS[1])!!
    )
}

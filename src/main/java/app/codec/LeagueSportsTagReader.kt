package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object LeagueSportsTagReader : Function1<ResponseReader, LeagueFragment.Ubersetzer> {
    /**
     * Both fields are asserted with !!, so a missing sportsTag throws instead of defaulting.
     */
    override fun invoke(reader: ResponseReader): LeagueFragment.Ubersetzer {
        return reader.run {
            LeagueFragment.Ubersetzer(
                __typename = readString(LeagueFragment.Ubersetzer.FIELDS[0])!!,
                sportsTag = readInt(LeagueFragment.Ubersetzer.FIELDS[1])!!
            )
        }
    }
}

/*
 * Builds LeagueFragment.Country from a nested object reader: it reads __typename, then parses the
 * fragment field with UbersetzerSearchReader into a CountryFragment wrapped in Fragments, and
 * either missing value throws.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

internal object CountryFieldReader : Function1<ResponseReader, LeagueFragment.Country> {
    override fun invoke(reader: ResponseReader): LeagueFragment.Country {
        return reader.run {
            LeagueFragment.Country(
                __typename = readString(LeagueFragment.Country.FIELDS[0])!!,
                fragments = readFragment(LeagueFragment.Country.Fragments.FIELDS[0], UbersetzerSearchReader)!!
                    .run { LeagueFragment.Country.Fragments(countryFragment = this) }
            )
        }
    }
}

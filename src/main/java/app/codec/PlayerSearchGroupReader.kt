/*
 * Reads a TeamFragment.Country: typename first, then the country fragment through
 * UbersetzerSearchReader; the result must be a CountryFragment, so a null or other type throws at
 * the cast.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerSearchGroupReader: Lambda<TeamFragment.Country>(1), Function1<ResponseReader, TeamFragment.Country> {
    override fun invoke(it: ResponseReader): TeamFragment.Country {
        val __typename = it.readString(TeamFragment.Country.FIELDS.get(0))!!
        val teamCountryFragment = it.readFragment(TeamFragment.Country.Fragments.FIELDS.get(0),
            UbersetzerSearchReader)
        return TeamFragment.Country(__typename, TeamFragment.Country.Fragments(teamCountryFragment as CountryFragment))
    }
}

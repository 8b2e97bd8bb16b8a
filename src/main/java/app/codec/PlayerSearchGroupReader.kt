package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerSearchGroupReader: Lambda<TeamFragment.TeamCountry>(1), Function1<ResponseReader, TeamFragment.TeamCountry> {
    override fun invoke(it: ResponseReader): TeamFragment.TeamCountry {
        val __typename = it.readString(TeamFragment.TeamCountry.FIELDS.get(0))!!
        val teamCountryFragment = it.readFragment(TeamFragment.TeamCountry.TeamCountryFragments.FIELDS.get(0),
            OddsReader)
        // Unlike the nullable summary case, this cast requires the country fragment. A null
        // fragment throws.
        return TeamFragment.TeamCountry(__typename, TeamFragment.TeamCountry.TeamCountryFragments(teamCountryFragment as CountryFragment))
    }
}

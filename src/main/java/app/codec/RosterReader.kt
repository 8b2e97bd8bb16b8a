package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object RosterReader : (ResponseReader) -> DotaMapFragment.RadiantTeam {
    /**
     * Both !! reads throw when their field is absent; the fragment is cast to MapTeamFragment.
     */
    override fun invoke(reader: ResponseReader): DotaMapFragment.RadiantTeam = DotaMapFragment.RadiantTeam(reader.readString(DotaMapFragment.RadiantTeam.FIELDS[0])!!, DotaMapFragment.RadiantTeam.RadiantTeamFragments((reader.readFragment(DotaMapFragment.RadiantTeam.RadiantTeamFragments.FIELDS[0], ItemReader)!! as MapTeamFragment)))
}

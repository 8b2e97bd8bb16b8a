package app.codec

import y1.j_2

object RosterReader : (j_2) -> DotaMapFragment.RadiantTeam {
    /**
     * Both !! reads throw when their field is absent; the fragment is cast to MapTeamFragment.
     */
    override fun invoke(reader: j_2): DotaMapFragment.RadiantTeam = DotaMapFragment.RadiantTeam(reader.g(DotaMapFragment.RadiantTeam.FIELDS[0])!!, DotaMapFragment.RadiantTeam.RadiantTeamFragments((reader.e(DotaMapFragment.RadiantTeam.RadiantTeamFragments.FIELDS[0], ItemReader)!! as MapTeamFragment)))
}

/*
 * Builds DotaMapFragment.RadiantTeam from its FIELDS[0] string plus a fragment read through
 * ItemReader and wrapped in Fragments.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseReader as j_2

object RosterReader : (j_2) -> DotaMapFragment.RadiantTeam {
    /**
     * Both reads end in !!, so a null string or fragment throws rather than yielding a partial
     * RadiantTeam.
     */
    override fun invoke(reader: ResponseReader): DotaMapFragment.RadiantTeam = DotaMapFragment.RadiantTeam(reader.readString(DotaMapFragment.RadiantTeam.FIELDS[0])!!, DotaMapFragment.RadiantTeam.Fragments((reader.readFragment(DotaMapFragment.RadiantTeam.Fragments.FIELDS[0], ItemReader)!! as MapTeamFragment)))
}

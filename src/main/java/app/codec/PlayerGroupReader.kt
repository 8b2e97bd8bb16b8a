/*
 * Reads a DotaMapFragment.DireTeam: typename from FIELDS[0], then the fragment via NestedReader,
 * cast to MapTeamFragment so a null or mismatched result throws.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerGroupReader: Lambda<DotaMapFragment.DireTeam>(1), Function1<ResponseReader, DotaMapFragment.DireTeam> {
    override fun invoke(it: ResponseReader): DotaMapFragment.DireTeam {
        val __thename = it.readString(DotaMapFragment.DireTeam.FIELDS.get(0))!!
        val fragments = it.readFragment(DotaMapFragment.DireTeam.Fragments.FIELDS.get(0), NestedReader)

        return DotaMapFragment.DireTeam(__thename, DotaMapFragment.DireTeam.Fragments(fragments as MapTeamFragment))
    }
}

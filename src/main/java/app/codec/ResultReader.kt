package app.codec

import y1.j_2

object ResultReader : (j_2.a_2) -> TeamFragment.TeamLineup {
    /**
     * The cast throws ClassCastException unless PlayerFragmentGroupReader returns a TeamLineup.
     */
    override fun invoke(reader: j_2.a_2): TeamFragment.TeamLineup = reader.a(PlayerFragmentGroupReader) as TeamFragment.TeamLineup
}

package app.codec

import y1.j_2

object ItemReader : (j_2) -> MapTeamFragment {
    /**
     * Lets Factory.read be passed wherever a (j_2) -> MapTeamFragment function is expected.
     */
    override fun invoke(reader: j_2): MapTeamFragment = MapTeamFragment.Factory.read(reader)
}

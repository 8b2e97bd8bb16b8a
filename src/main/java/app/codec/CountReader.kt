package app.codec

import app.model.UrlBuilder
import y1.j_2

object CountReader : (j_2) -> TeamFragment.TeamUbersetzer {
    /**
     * Same layout as PairReader: FIELDS[0] is required, then FIELDS[1] goes through
     * UrlBuilder.readInt.
     */
    override fun invoke(reader: j_2): TeamFragment.TeamUbersetzer = TeamFragment.TeamUbersetzer(reader.g(TeamFragment.TeamUbersetzer.FIELDS[0])!!, UrlBuilder.readInt(reader, TeamFragment.TeamUbersetzer.FIELDS[1]))
}

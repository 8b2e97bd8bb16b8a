package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object CountReader : (ResponseReader) -> TeamFragment.TeamUbersetzer {
    /**
     * Same layout as PairReader: FIELDS[0] is required, then FIELDS[1] goes through
     * readInt.
     */
    override fun invoke(reader: ResponseReader): TeamFragment.TeamUbersetzer = TeamFragment.TeamUbersetzer(reader.readString(TeamFragment.TeamUbersetzer.FIELDS[0])!!, reader.readInt(TeamFragment.TeamUbersetzer.FIELDS[1])!!)
}

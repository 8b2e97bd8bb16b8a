package app.codec

import app.model.UrlBuilder
import com.apollographql.apollo.api.internal.ResponseReader

object CountReader : (ResponseReader) -> TeamFragment.TeamUbersetzer {
    /**
     * Same layout as PairReader: FIELDS[0] is required, then FIELDS[1] goes through
     * UrlBuilder.readInt.
     */
    override fun invoke(reader: ResponseReader): TeamFragment.TeamUbersetzer = TeamFragment.TeamUbersetzer(reader.readString(TeamFragment.TeamUbersetzer.FIELDS[0])!!, UrlBuilder.readInt(reader, TeamFragment.TeamUbersetzer.FIELDS[1]))
}

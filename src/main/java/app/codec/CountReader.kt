package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object CountReader : (ResponseReader) -> TeamFragment.Ubersetzer {
    /**
     * Same layout as PairReader: FIELDS[0] is required, then FIELDS[1] goes through
     * readInt.
     */
    override fun invoke(reader: ResponseReader): TeamFragment.Ubersetzer = TeamFragment.Ubersetzer(reader.readString(TeamFragment.Ubersetzer.FIELDS[0])!!, reader.readInt(TeamFragment.Ubersetzer.FIELDS[1])!!)
}

package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object ResultReader : (ResponseReader.ListItemReader) -> TeamFragment.TeamLineup {
    /**
     * The cast throws ClassCastException unless PlayerFragmentGroupReader returns a TeamLineup.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): TeamFragment.TeamLineup = reader.readList(PlayerFragmentGroupReader) as TeamFragment.TeamLineup
}

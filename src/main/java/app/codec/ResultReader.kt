/*
 * Reads one list element as a nested object through PlayerFragmentGroupReader, typed as
 * TeamFragment.Lineup.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader

object ResultReader : (ResponseReader.ListItemReader) -> TeamFragment.Lineup {
    override fun invoke(reader: ResponseReader.ListItemReader): TeamFragment.Lineup = reader.readObject(PlayerFragmentGroupReader)
}

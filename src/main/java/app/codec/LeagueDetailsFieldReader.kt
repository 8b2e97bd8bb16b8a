/*
 * Reads one list element as a nested object and hands it to LeagueDetailsReader, giving one
 * SplitByTournament per item.
 */
package app.codec

import app.codec.CyberMatchCenterFragment.SplitByTournament
import com.apollographql.apollo.api.internal.ResponseReader

internal object LeagueDetailsFieldReader : Function1<ResponseReader.ListItemReader, SplitByTournament> {
    override fun invoke(reader: ResponseReader.ListItemReader): SplitByTournament {
        return reader.readObject(LeagueDetailsReader)
    }
}

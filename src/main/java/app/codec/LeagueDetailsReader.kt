package app.codec

import app.codec.CyberMatchCenterFragment.SplitByTournament
import app.codec.CyberMatchCenterFragment.Tournament
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object LeagueDetailsReader : Function1<ResponseReader, SplitByTournament> {
    /**
     * tournament and series are required; the tournament is read through PlayerMapper. Each series
     * item goes through LeagueWrapperReader, and any null item throws. An empty list stays empty.
     */
    override fun invoke(reader: ResponseReader): SplitByTournament =
        reader.run {
            SplitByTournament(
                __typename = readString(SplitByTournament.FIELDS[0])!!,
                tournament = readObject(SplitByTournament.FIELDS[1], PlayerMapper)!!,
                series = readList(SplitByTournament.FIELDS[2]) { item -> item.readObject(LeagueWrapperReader) }!!
                    .map { item -> item!! }
            )
        }
}

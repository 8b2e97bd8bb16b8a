package app.codec

import app.codec.CyberMatchCenterFragment.SplitByTournament
import app.codec.CyberMatchCenterFragment.Tournament
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object LeagueDetailsReader : Function1<ResponseReader, SplitByTournament> {
    /**
     * tournament and series are required. Within tournament only date may be null. Each series
     * item goes through LeagueWrapperReader, and any null item throws. An empty list stays empty.
     */
    override fun invoke(reader: ResponseReader): SplitByTournament =
        reader.run {
            SplitByTournament(
                typename = readString(SplitByTournament.FIELDS[0])!!,
                tournament = readObject(SplitByTournament.FIELDS[1]) { tournament ->
                    Tournament(
                        typename = tournament.readString(Tournament.FIELDS[0])!!,
                        id = tournament.readCustomType<String>(Tournament.FIELDS[1] as ResponseField.CustomTypeField)!!,
                        date = tournament.readCustomType(Tournament.FIELDS[2] as ResponseField.CustomTypeField),
                        isMixedFormatMatch = tournament.readString(Tournament.FIELDS[3])!!
                    )
                }!!,
                series = readList(SplitByTournament.FIELDS[2]) { item -> item.readObject(LeagueWrapperReader) }!!
                    .map { item -> item!! }
            )
        }
}

package app.codec

import app.codec.CyberMatchCenterFragment.SplitByTournament
import app.codec.CyberMatchCenterFragment.Tournament
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object LeagueDetailsReader : Function1<ResponseReader, SplitByTournament> {
    /**
     * tournament and series are required; the tournament's DotaLeagueFragment is read from the same object. Each series
     * item goes through LeagueWrapperReader, and any null item throws. An empty list stays empty.
     */
    override fun invoke(reader: ResponseReader): SplitByTournament =
        reader.run {
            SplitByTournament(
                __typename = readString(SplitByTournament.FIELDS[0])!!,
                tournament = readObject(SplitByTournament.FIELDS[1]) { tournament ->
                    Tournament(
                        __typename = tournament.readString(Tournament.FIELDS[0])!!,
                        fragments = Tournament.Fragments(tournament.readFragment(Tournament.Fragments.FIELDS[0]) { league ->
                            DotaLeagueFragment(league.readString(DotaLeagueFragment.FIELDS[0])!!,
                                league.readCustomType<String>(DotaLeagueFragment.FIELDS[1] as ResponseField.CustomTypeField)!!,
                                league.readString(DotaLeagueFragment.FIELDS[2])!!,
                                league.readObject(DotaLeagueFragment.FIELDS[3], LeagueUbersetzerMapper)!!)
                        }!!)
                    )
                }!!,
                series = readList(SplitByTournament.FIELDS[2]) { item -> item.readObject(LeagueWrapperReader) }!!
                    .map { item -> item!! }
            )
        }
}

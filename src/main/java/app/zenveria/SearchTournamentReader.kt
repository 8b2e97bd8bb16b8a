package app.zenveria

internal object SearchTournamentReader : (y1.j_2) -> SearchTournamentQuery.SearchTournament {
    override fun invoke(reader: y1.j_2): SearchTournamentQuery.SearchTournament {
        val field0 = SearchTournamentQuery.SearchTournament.FIELDS[0]
        val field1 = SearchTournamentQuery.SearchTournament.FIELDS[1]
        return SearchTournamentQuery.SearchTournament(
            reader.g(field0)!!,
            reader.a(field1, TeamSummaryMapper)!!.map {
                it as SearchTournamentQuery.Tournament
            }
        )
    }
}

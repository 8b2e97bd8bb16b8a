package app.zenveria

import app.reader.ResponseReader

/**
 * Both fields are required; a missing one throws NullPointerException.
 */
object TypenameObjectReader: Function1<ResponseReader, SearchTournamentQuery.ZenveRia> {
    override fun invoke(reader: ResponseReader): SearchTournamentQuery.ZenveRia = SearchTournamentQuery.ZenveRia(
        reader.readString(SearchTournamentQuery.ZenveRia.FIELDS[0])!!,
        reader.readObject(SearchTournamentQuery.ZenveRia.FIELDS[1], SearchTournamentReader)!!
    )
}

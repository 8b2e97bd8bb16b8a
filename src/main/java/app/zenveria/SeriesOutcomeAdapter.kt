/*
 * Builds a Tournament from its typename and a fragment read by NodeReader.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object SeriesOutcomeAdapter : Function1<ResponseReader, Any> {
    /**
     * The cast is to a nullable AsZenveRiaLeague, so a null fragment result is passed on as null
     * instead of throwing.
     */
    override fun invoke(reader: ResponseReader): Any = GetTournamentListQuery.Tournament(
        reader.readString(GetTournamentListQuery.Tournament.FIELDS[0])!!,
        reader.readFragment(
            GetTournamentListQuery.Tournament.FIELDS[1],
            NodeReader
        ) as GetTournamentListQuery.AsZenveRiaLeague?
    )
}

/*
 * Builds a GetTournamentListQuery.ZenveRia from the typename string and a nested GetTournaments
 * object decoded by CyberSeriesAdapter.
 */
package app.zenveria

import com.apollographql.apollo.api.internal.ResponseReader

internal object SeriesDataAdapter : Function1<ResponseReader, Any> {
    /**
     * The !! or the cast to a non-null type throws when either value is null.
     */
    override fun invoke(reader: ResponseReader): Any = GetTournamentListQuery.ZenveRia(
        reader.readString(GetTournamentListQuery.ZenveRia.FIELDS[0])!!,
        reader.readObject(
            GetTournamentListQuery.ZenveRia.FIELDS[1],
            CyberSeriesAdapter
        ) as GetTournamentListQuery.GetTournaments
    )
}

package app.codec

import app.codec.TournamentSeries.Series
import com.apollographql.apollo.api.internal.ResponseReader

internal object LeagueWrapperReader : Function1<ResponseReader, Series> {
    /**
     * Series wraps a DotaSeriesFragment parsed by TeamDetailsReader. A missing fragment throws via
     * !!.
     */
    override fun invoke(reader: ResponseReader): Series {
        return reader.run {
            Series(
                typename = g(Series.FIELDS[0])!!,
                seriesFragments = e(Series.SeriesFragments.FIELDS[0], TeamDetailsReader)!!
                    .run { Series.SeriesFragments(dotaSeriesFragment = this) }
            )
        }
    }
}

package app.codec

import app.codec.CyberMatchCenterFragment.Series
import com.apollographql.apollo.api.internal.ResponseReader

internal object LeagueWrapperReader : Function1<ResponseReader, Series> {
    /**
     * Series wraps a DotaSeriesFragment parsed by TeamDetailsReader. A missing fragment throws via
     * !!.
     */
    override fun invoke(reader: ResponseReader): Series {
        return reader.run {
            Series(
                typename = readString(Series.FIELDS[0])!!,
                seriesFragments = readFragment(Series.SeriesFragments.FIELDS[0], TeamDetailsReader)!!
                    .run { Series.SeriesFragments(dotaSeriesFragment = this) }
            )
        }
    }
}

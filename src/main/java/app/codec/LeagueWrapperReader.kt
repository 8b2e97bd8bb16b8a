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
                __typename = readString(Series.FIELDS[0])!!,
                fragments = readFragment(Series.Fragments.FIELDS[0], TeamDetailsReader)!!
                    .run { Series.Fragments(dotaSeriesFragment = this) }
            )
        }
    }
}

/*
 * Builds a DotaSeriesWithMaps.Poll from four required fields read by position from Poll.FIELDS:
 * typename, then the integer counts team1Win, draw and team2Win.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object ScoreReader: Lambda<DotaSeriesWithMaps.Poll>(1), Function1<ResponseReader, DotaSeriesWithMaps.Poll> {
    override fun invoke(it: ResponseReader): DotaSeriesWithMaps.Poll {
        val __typename = it.readString(DotaSeriesWithMaps.Poll.FIELDS.get(0))!!
        // A null in any count throws, so a partial poll is never built.
        val team1Win = it.readInt(DotaSeriesWithMaps.Poll.FIELDS.get(1))!!
        val draw = it.readInt(DotaSeriesWithMaps.Poll.FIELDS.get(2))!!
        val team2Win = it.readInt(DotaSeriesWithMaps.Poll.FIELDS.get(3))!!

        // The constructor takes the values in FIELDS order, typename first.
        return DotaSeriesWithMaps.Poll(__typename, team1Win, draw, team2Win)
    }
}

/*
 * Reads a DotaSeriesWithMaps.Summary: typename, then FIELDS[1] as a fragment via
 * SingleFragmentMapper. The cast targets a nullable type, so a null fragment result is kept rather
 * than rejected.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object TeamListReader: Lambda<DotaSeriesWithMaps.Summary>(1), Function1<ResponseReader, DotaSeriesWithMaps.Summary> {
    override fun invoke(it: ResponseReader): DotaSeriesWithMaps.Summary {
        val __typname = it.readString(DotaSeriesWithMaps.Summary.FIELDS.get(0))!!
        val asDotaSeriesSummary = it.readFragment(DotaSeriesWithMaps.Summary.FIELDS[1], SingleFragmentMapper)
        return DotaSeriesWithMaps.Summary(__typname, asDotaSeriesSummary as DotaSeriesWithMaps.AsDotaSeriesSummary?)
    }
}

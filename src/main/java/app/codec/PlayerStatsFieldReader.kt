/*
 * List-item adapter: each element of an ExpPoint list is read as an object with PlayerStatsReader
 * and cast to DotaMapFragment.ExpPoint.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerStatsFieldReader: Lambda<DotaMapFragment.ExpPoint>(1), Function1<ResponseReader.ListItemReader, DotaMapFragment.ExpPoint> {
    override fun invoke(it: ResponseReader.ListItemReader): DotaMapFragment.ExpPoint {
        return it.readObject(PlayerStatsReader) as DotaMapFragment.ExpPoint
    }
}

/*
 * List-item adapter: each element of a GoldPoint list is read as an object with TeamReader and
 * cast to DotaMapFragment.GoldPoint.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object TeamFieldReader: Lambda<DotaMapFragment.GoldPoint>(1), Function1<ResponseReader.ListItemReader, DotaMapFragment.GoldPoint> {
    override fun invoke(it: ResponseReader.ListItemReader): DotaMapFragment.GoldPoint {
        return it.readObject(TeamReader) as DotaMapFragment.GoldPoint
    }
}

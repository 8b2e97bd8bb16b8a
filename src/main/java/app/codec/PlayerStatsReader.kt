/*
 * Builds a DotaMapFragment.ExpPoint from typename, time and value at ExpPoint.FIELDS indices 0, 1
 * and 2; each is required, so a null throws at !!.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object PlayerStatsReader: Lambda<DotaMapFragment.ExpPoint>(1), Function1<ResponseReader, DotaMapFragment.ExpPoint> {
    override fun invoke(it: ResponseReader): DotaMapFragment.ExpPoint {
        val __typename = it.readString(DotaMapFragment.ExpPoint.FIELDS.get(0))!!
        val time = it.readInt(DotaMapFragment.ExpPoint.FIELDS.get(1))!!
        val value = it.readInt(DotaMapFragment.ExpPoint.FIELDS.get(2))!!

        return DotaMapFragment.ExpPoint(__typename, time, value)
    }
}

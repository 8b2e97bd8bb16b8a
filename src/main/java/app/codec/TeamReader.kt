/*
 * Builds a DotaMapFragment.GoldPoint from typename, time and value at GoldPoint.FIELDS indices 0
 * to 2; a null in any of them throws at !!.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object TeamReader: Lambda<DotaMapFragment.GoldPoint>(1), Function1<ResponseReader, DotaMapFragment.GoldPoint> {
    override fun invoke(it: ResponseReader): DotaMapFragment.GoldPoint {
        val __typename = it.readString(DotaMapFragment.GoldPoint.FIELDS.get(0))!!
        val time = it.readInt(DotaMapFragment.GoldPoint.FIELDS.get(1))!!
        val value = it.readInt(DotaMapFragment.GoldPoint.FIELDS.get(2))!!

        return DotaMapFragment.GoldPoint(__typename, time, value)
    }
}

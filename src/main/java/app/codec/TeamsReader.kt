/*
 * Reads a DotaMapFragment.Graph: its typename and two required lists, GoldPoints through
 * TeamFieldReader and ExpPoints through PlayerStatsFieldReader.
 */
package app.codec

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

object TeamsReader: Lambda<DotaMapFragment.Graph>(1), Function1<ResponseReader, DotaMapFragment.Graph> {
    override fun invoke(it: ResponseReader): DotaMapFragment.Graph {
        val __typename = it.readString(DotaMapFragment.Graph.FIELDS[0])!!
        val goldPoints = it.readList(DotaMapFragment.Graph.FIELDS[1], TeamFieldReader)!!
        val expPoints = it.readList(DotaMapFragment.Graph.FIELDS[2], PlayerStatsFieldReader)!!

        // map keeps element order and casts each item, so a null list element throws here.
        return DotaMapFragment.Graph(
            __typename,
            goldPoints.map { value -> value as DotaMapFragment.GoldPoint},
            expPoints.map { value -> value as DotaMapFragment.ExpPoint}
        )
    }
}

/*
 * Pairs every geo entity with the fixed from and to times given at construction.
 */
package app.series.ui

import app.entity.GeoEntity

class GeoTimeRangeMapper(
    private val fromTime: Long,
    private val toTime: Long
) : (GeoEntity) -> Triple<GeoEntity, Long, Long> {

    override fun invoke(geo: GeoEntity) = Triple(geo, fromTime, toTime)
}

/*
 * Creates one SeriesModelMapper, built with 0, and one empty Marker instance per holder, kept for
 * the holder's lifetime.
 */
package tournament2

import app.series.SeriesModelMapper

class MapperHolder {
    val seriesMapper = SeriesModelMapper(0)
    val emptyMapper = Marker()

    class Marker
}

package mapper

import api.ApiProvider
import cyber.ru.series.SeriesModel
import io.reactivex.Flowable

/**
 * Completes a REST series with its bookmaker odds line (getBettingOdds for the series id; no
 * particular bookmaker asked for): the series comes back with oddLine set, or null when no
 * bookmaker quotes it.
 */
class SeriesMapper {

    fun map(series: SeriesModel): Flowable<SeriesModel> =
        ApiProvider().api.getBettingOdds(0, series.id.toString()).map { lines ->
            series.oddLine = lines.firstOrNull { it.seriesId == series.id }
            series
        }
}

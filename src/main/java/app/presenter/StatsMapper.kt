package app.presenter

import app.series.SeriesModelMapper
import app.series.ui.SeriesEntity
import cyber.ru.series.SeriesModel

/**
 * The series of a tournament, as the series screens map them.
 */
class StatsMapper {
    fun mapStats(series: List<SeriesEntity>): List<SeriesModel> = SeriesModelMapper(0).toSeriesModels(series)
}

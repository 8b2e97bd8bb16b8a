package views

import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesModel
import ui.SeriesView

/**
 * A series screen as its presenter and its own refresh cycle drive it: the presenter's reports
 * (ui.SeriesView), the series once bound, the 7.5 s refresh bar, a reload and the retry state.
 */
interface SeriesCallbacks : SeriesView {
    fun showSeries(series: NewSeriesModel)

    fun onSeriesLoaded(seriesResult: SeriesModel)

    fun refreshSeries()

    fun onShareWithError(error: Throwable)

    fun startTimer()

    fun stopTimer()

    fun showRetry()
}

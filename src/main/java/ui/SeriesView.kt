package ui

import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesModel

/**
 * What app.presenter.SeriesPresenter reports to a series screen: the REST series (SeriesModel),
 * the GraphQL series (NewSeriesModel), loading and the kind of failure.
 */
interface SeriesView {
    fun showLoading()

    fun hideLoading()

    fun showSeriesDetails(series: SeriesModel)

    fun showNewSeries(series: NewSeriesModel)

    fun showNetworkError()

    fun showServerError()

    fun showUnknownError()

    fun showError()
}

package contract

/**
 * What the series screens ask of their presenter (app.presenter.SeriesPresenter): a one-off load,
 * polling every 15 seconds, and clear() to stop the polling.
 */
interface SeriesContract {
    fun loadSeries(id: Int?)

    fun loadNewSeries(id: String)

    fun loadSeriesDetails(id: Int?)

    fun loadSeriesWithChat(seriesId: String, chatId: String?)

    fun clear()
}

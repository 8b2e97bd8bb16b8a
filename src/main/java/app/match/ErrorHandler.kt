package app.match

import io.reactivex.functions.Consumer

/**
 * ErrorStateHandler as an Rx error consumer: the failure is recorded and logged, then reported as a
 * network error or another error.
 */
class ErrorHandler(presenter: MatchPresenter) : Consumer<Throwable> {
    private val handler = ErrorStateHandler(presenter)

    override fun accept(e: Throwable) = handler(e)
}

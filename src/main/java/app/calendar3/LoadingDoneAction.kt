package app.calendar3

import io.reactivex.functions.Action

/**
 * Clears the interactor's loading flag when a load ends or its subscription goes away.
 */
class LoadingDoneAction(private val interactor: CalendarInteractorImpl) : Action {
    override fun run() {
        interactor.state.loading = false
    }
}

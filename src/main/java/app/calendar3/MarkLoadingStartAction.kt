/*
 * Sets the shared loading flag when it receives a Disposable, and ignores the Disposable itself.
 */
package app.calendar3

import io.reactivex.disposables.Disposable

class MarkLoadingStartAction(private val interactor: CalendarInteractorImpl) : Function1<Disposable, Unit> {
    override fun invoke(result: Disposable) {
        interactor.state.loading = true
    }
}

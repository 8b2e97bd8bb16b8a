/*
 * Ignores the Disposable it receives and switches the tag search view to its loading state.
 */
package app.presenter

import io.reactivex.disposables.Disposable

class ShowLoadingConsumer(
    val presenter: TagSearchPresenter
) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        presenter.view.showLoading()
    }
}

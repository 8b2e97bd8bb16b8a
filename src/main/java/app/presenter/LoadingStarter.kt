/*
 * Called with the subscription's Disposable, it shows TagSearchPresenter's loading indicator.
 */
package app.presenter

import io.reactivex.disposables.Disposable

class LoadingStarter(private val presenter: TagSearchPresenter) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        presenter.view.showLoading()
    }
}

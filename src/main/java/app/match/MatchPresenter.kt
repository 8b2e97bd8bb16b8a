/*
 * Holds what the match screen's streams need: the mapper, the view, the lifecycle provider, the
 * REST and GraphQL clients, and a shared CompositeDisposable.
 */
package app.match

import api.ApiProvider
import api.GraphqlClient
import app.base.BaseFragment
import app.query.ApiServiceHolder
import app.mvp.MatchItemListener
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.CompositeDisposable

class MatchPresenter(
    val mapper: ApiServiceHolder,
    val view: MatchItemListener,
    provider: BaseFragment
) {

    val provider: LifecycleProvider<*> = provider
    /**
     * The lifecycle that polling streams are bound to (the same as provider).
     */
    val config: LifecycleProvider<*>
        get() = provider
    val repository = ApiProvider()
    val client = GraphqlClient.client
    /**
     * clear() disposes every subscription but keeps the container usable, so a later loadMatch can
     * add to it again.
     */
    val disposables = CompositeDisposable()
}

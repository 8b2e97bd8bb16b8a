/*
 * Sends match-result votes to a VoteView's backend in one of two ways: as a GraphQL mutation keyed
 * by a string id, or as a REST call keyed by a numeric id. Both paths map the reply to a
 * ResultModel, run the request on the IO scheduler and deliver on the main thread. Both are cut
 * off when the fragment's lifecycle ends. Success and failure are handled the same way in each:
 * hide loading, then show the result, a network error or a general error.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import api.GraphqlClient
import app.common.recordException
import app.contract.VoteService
import app.zenveria.VotePollMutation
import app.rx.ReactiveFactory
import app.model.ResultModel
import app.model2.MatchResult
import app.ui.BaseFragment
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.trello.rxlifecycle2.LifecycleProvider
import timber.log.Timber
import app.view.VoteView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint(value=["CheckResult"])
class VotePresenter
constructor(private val mapper: ReactiveFactory, private val view: VoteView, provider: BaseFragment): VoteService {

    private val requestFactory: ApolloClient = GraphqlClient.client

    private val provider: LifecycleProvider<*> = provider
    private val apiClient: ApiProvider = ApiProvider()

    override fun rateByName(id: String, result: String?) {
        // Raw values without a matching constant map to UNKNOWN__
        val matchResult = MatchResult.values().firstOrNull { it.rawValue == result } ?: MatchResult.UNKNOWN__
        Rx2Apollo.from(requestFactory.mutate(VotePollMutation(id, matchResult)))
            .singleOrError()
            .map {
                Timber.tag("jdoe")
                Timber.d(it.data?.cyberSeriesMutations?.voteSeriesResult.toString())
                // Success means the mutation returned a non-null vote result. Missing data or a
                // missing field gives ResultModel(false) rather than an error.
                return@map ResultModel(it.data?.cyberSeriesMutations?.voteSeriesResult != null)
            }
            .bindToLifecycle(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoading()
                view.showRateResult(id, it, result)
            }, {
                it.recordException()
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(it))
                view.hideLoading()
                // Host lookup failures and socket timeouts are network errors. Everything else,
                // including singleOrError failing on an empty or multi-item stream, shows a
                // general error.
                when (it) {
                    is UnknownHostException, is SocketTimeoutException -> {
                        view.showNetworkError()
                    }
                    else -> {
                        view.showError()
                    }
                }
            })
    }

    override fun rateById(id: Int, result: String?) {
        view.showLoading()

        // A null result is sent as an empty string.
        apiClient
        .api
        .sendMatchResult(id, result.orEmpty())
        .map {
            ResultModel(it.result)
        }
        .doOnDispose {
        }
        .bindToLifecycle(provider)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            view.hideLoading()
            // The numeric id is converted to a string, so showRateResult gets the same id type
            // from both vote paths.
            view.showRateResult(id.toString(), it, result)
        }, {
            it.recordException()
            Timber.tag("AppError")
            Timber.e(Log.getStackTraceString(it))
            view.hideLoading()
            when (it) {
                is UnknownHostException, is SocketTimeoutException -> {
                    view.showNetworkError()
                }
                else -> {
                    view.showError()
                }
            }
        })
    }

}

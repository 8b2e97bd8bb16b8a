/*
 * Runs three network calls through the presenter's ApiProvider and tells the optional view what to
 * display, on the main thread. Each method builds one Rx chain: it runs the call on an I/O thread,
 * delivers the result on the main thread, ends when the lifecycle from provider ends, and hides
 * loading when disposed. Only loadImage checks the response body for an error and tells the view
 * about failures; the other two only log errors.
 */
package app.presenter

import android.annotation.SuppressLint
import android.util.Log
import android.widget.ImageView
import api.ApiProvider
import app.model.ImageLoadingView
import app.entity.SubscribeEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.common.recordException
import com.trello.rxlifecycle2.LifecycleProvider
import app.entity.SubscribeEntity as ImageEntity

/**
 * Subscription results are discarded, so lifecycle binding is what ends each chain.
 */
@SuppressLint("CheckResult")
class ImagePresenter(
    val view: ImageLoadingView?,
    private val provider: LifecycleProvider<*>,
) {

    private val disposables = ApiProvider()

    fun loadImage(
        imType: String,
        params: HashMap<String, String>?,
        imageView: ImageView,
        key: Int,
        isUseGroup: Boolean,
    ) {
        // The view is cleared before the request starts, and a null params map is sent as an empty
        // one.
        view?.clearImage(imageView)
        val call = disposables.api.updateFavTags(params ?: HashMap())
        // ResponseErrorCheck throws on an error answer, which moves the chain to the error
        // callback below.
        call.doOnNext(ResponseErrorCheck()::invoke)
                .doOnDispose { view?.hideLoading() }
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { view?.showPlaceholder(imageView)
                    view?.showImage(imType, imageView, key, isUseGroup)
                }, {
                    recordException(it)
                    timber.log.Timber.tag("AppError")
                    timber.log.Timber.e(Log.getStackTraceString(it))
                    view?.showPlaceholder(imageView)
                    // Unknown hosts and timeouts count as network errors; anything else, including
                    // an error answer, shows the generic error after the placeholder.
                    if (it is UnknownHostException || it is SocketTimeoutException) {
                        view?.showNetworkError()
                    } else {
                        view?.showError()
                    }
                }
            )
    }

    fun loadAvatar(
        imType: String,
        imageView: ImageView,
        key: Int,
        params: ImageEntity?,
    ) {
        // A null params throws here, before any request is made or any loading state is touched.
        val call = disposables.api.subscribe(params!!)
        call.doOnDispose { view?.hideLoading() }.compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.showAvatar(imType, imageView, key)
                },
                ThrowableLogger()
            )
    }

    fun loadBanner(
        imType: String,
        imageView: ImageView,
        key: Int,
        params: ImageEntity?,
    ) {
        val call = disposables.api.unsubscribe(params!!)
        call.doOnDispose { view?.hideLoading() }.compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.showBanner(imType, imageView, key)
                },
                ThrowableReporter()
            )
    }

}

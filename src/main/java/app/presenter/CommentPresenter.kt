/*
 * Drives a comments screen by loading comments and filing abuse reports through the API, with
 * results going to a CommentsView. Each request runs on the io scheduler, delivers on the main
 * thread, and is bound to the lifecycle provider so it ends with that lifecycle. Load failures go
 * to ErrorHandler3, which works on this presenter's view, while report failures are sorted here.
 */
package app.presenter

import android.annotation.SuppressLint
import api.ApiProvider
import com.trello.rxlifecycle2.LifecycleProvider
import views.CommentsView
import chat.moderation.MessageCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class CommentPresenter(val activity: Any?,
                       val view: CommentsView,
                       val provider: LifecycleProvider<*>) {

    val requests = ApiProvider()

    fun loadComments(obj: Int, typey: Int, itemType: String, count: Int, option: HashMap<String, String>) {
        view.showLoading()
        view.showCommentsLoader()
        // The response passes through CommentsResponseMapper and then CommentsTypeMapper before
        // reaching ActivityCallback, and the loading indicator is hidden if the lifecycle disposes
        // the request first.
        requests
            .api
            .getComments(obj, itemType, typey, count, option)
            .map(CommentsResponseMapper(this))
            .map(CommentsTypeMapper(typey))
            .doOnDispose { view.hideLoading() }
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityCallback(this), { ErrorHandler3(this)(it) })
    }

    fun sendReport(obj: String, type: MessageCategory) {
        requests
            .api
            .addAbuseReport(obj, type.text, "Sports::Comment")
            .flatMap { ResponseCheckMapper(it) }
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onComplaintSuccess() }, { e ->
                when(e) {
                    is HttpException -> {
                        // A 401 status asks the user to sign in, and any other HTTP status counts
                        // as an internal error. A result whose status is not 1 fails in
                        // ResponseCheckMapper and also lands on showInnerError.
                        if (e.code() == 401)
                            view.showAuthRequired()
                        else view.showInnerError()
                    }
                    is UnknownHostException, is SocketTimeoutException -> view.showConnectionFailure()
                    else -> view.showInnerError()
                }
            })
    }
}

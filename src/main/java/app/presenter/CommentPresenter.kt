package app.presenter

import android.annotation.SuppressLint
import androidx.appcompat.app.u_2
import api.ApiProvider
import app.common.composeWithLifecycle
import app.contract.CommentsContract
import app.view.CommentsView
import chat.moderation.MessageCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class CommentPresenter(val activity: u_2,
                       val view: CommentsView,
                       val provider: pb.b_2<*>) : CommentsContract {

    val requests = ApiProvider()

    /**
     * Progress is shown at the start. ErrorHandler3 hides it on failure, and doOnDispose hides it
     * if the stream is disposed before finishing.
     */
    override fun loadComments(obj: Int, typey: Int, itemType: String, count: Int, option: HashMap<String, String>) {
        view.showProgress()
        requests
            .service
            .getComments(obj, itemType, typey, count, option)
            .map(CommentsResponseMapper(this))
            .map(CommentsTypeMapper(typey))
            .doOnDispose { view.hideProgress() }
            .composeWithLifecycle(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityCallback(this), ErrorHandler3(this))
    }

    override fun sendReport(obj: String, type: MessageCategory) {
        requests
            .service
            .sendAbuse(obj, type.text, "Sports::Comment")
            .flatMap(ResponseCheckMapper)
            .composeWithLifecycle(provider)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showReportSent() }, { e ->
                when(e) {
                    is HttpException -> {
                        // HTTP 401 asks the user to sign in, and every other HTTP code shows the
                        // generic error.
                        if (e.code() == 401)
                            view.showAuthRequired()
                        else view.showError()
                    }
                    is UnknownHostException, is SocketTimeoutException -> view.showReportConnectionError()
                    else -> view.showError()
                }
            })
    }
}

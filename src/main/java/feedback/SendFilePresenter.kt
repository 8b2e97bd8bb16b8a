/*
 * Uploads one attachment as multipart form data and reports the outcome to a FeedbackView.
 * sendFile builds a progress-reporting body for the file, calls uploadPhoto and maps the reply to
 * the file id. It delivers results on the main thread, bound to the provider's lifecycle.
 */
package feedback

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import attachment.AttachmentModel
import com.trello.rxlifecycle2.LifecycleProvider
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.rx.ReactiveFactory
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class SendFilePresenter(val view: FeedbackView, val provider: LifecycleProvider<*>) {

    private val repository = ReactiveFactory()
    private val disposables = ApiProvider()

    fun sendFile(attachment: AttachmentModel, listener: ProgressListener) {
        view.showLoading()
        val file = attachment.file
        val requestBody = ProgressRequestBody(file, listener)
        // The bucket part is a plain text field with the value wp and no file name.
        val bucketPart = MultipartBody.Part.createFormData("bucket", null, RequestBody.create(null, "wp"))
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        // The reply's data is cast to FileEntity, and any other type ends in the error branch as a
        // ClassCastException.
        disposables.api.uploadPhoto(filePart, bucketPart)
            .map { FileModel((it.data as FileEntity).id) }
            .compose(provider.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                view.hideLoading()
                attachment.id = model.id
                attachment.state = AttachmentModel.STATE_ATTACHED
                view.onSendSuccess(attachment)
            }, { e ->
                view.hideLoading()
                recordException(e)
                Timber.tag("AppError")
                Timber.e(Log.getStackTraceString(e))
                attachment.state = AttachmentModel.STATE_ERROR
                // Only unknown-host and timeout failures count as network errors. Every other
                // error, including a failed cast, goes to onSendError.
                if (e is UnknownHostException || e is SocketTimeoutException)
                    view.onNetworkError(attachment)
                else
                    view.onSendError(attachment)
            })
    }
}

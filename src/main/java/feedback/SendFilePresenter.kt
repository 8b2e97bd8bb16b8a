package feedback

import android.annotation.SuppressLint
import android.util.Log
import api.ApiProvider
import app.common.recordException
import app.utils.bindToLifecycle
import attachment.AttachmentModel
import fg.c0_2
import fg.v_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mappers.ChartUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@SuppressLint("CheckResult")
class SendFilePresenter(val view: FeedbackView, val provider: pb.b_2<*>) {

    private val repository = ChartUtils()
    private val disposables = ApiProvider()

    /**
     * Loading is shown before the request starts and hidden in both the success and error paths.
     */
    fun sendFile(attachment: AttachmentModel, listener: ProgressListener) {
        view.showLoading()
        val file = attachment.file
        val requestBody = ProgressRequestBody(file, listener)
        // The bucket part has no filename. The file part carries the file's own name.
        val bucketPart = v_2.c_2.a_2.b("bucket", null, c0_2.a_2.a("wp", null))
        val filePart = v_2.c_2.a_2.b("file", file.name, requestBody)
        // The upload runs on a background scheduler and results arrive on the main thread.
        // bindToLifecycle ties the request to provider.
        disposables.service.uploadFile(filePart, bucketPart)
            .map { FileModel((it.data as FileEntity).id) }
            .bindToLifecycle(provider)
            .g(Schedulers.b)
            .e(AndroidSchedulers.mainThread())
            .subscribe({ model ->
                view.hideLoading()
                // The server-assigned id is stored on the attachment before the view is told.
                attachment.id = model.id
                attachment.state = AttachmentState.STATE_SUCCESS
                view.onSendSuccess(attachment)
            }, { e ->
                view.hideLoading()
                recordException(e)
                val logger = fh.a_2.a
                logger.f("AppError")
                logger.b(Log.getStackTraceString(e))
                attachment.state = AttachmentState.STATE_ERROR
                // Unknown host and socket timeouts count as network errors. Every other failure is
                // a send error.
                if (e is UnknownHostException || e is SocketTimeoutException)
                    view.onNetworkError(attachment)
                else
                    view.onSendError(attachment)
            })
    }
}

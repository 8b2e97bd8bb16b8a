package upload

import app.model.FeedbackModel
import base.LoadingView

/**
 * The feedback form as the view of its send request (ChatListPresenter): the sent feedback, or a
 * connection or other error.
 */
interface UploadView : LoadingView {
    fun onFeedbackSent(item: FeedbackModel)
    fun showConnectionError()
    fun showInnerError()
    fun onDialogDismissed()
    fun onUploadStarted()
}

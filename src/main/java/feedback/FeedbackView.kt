/*
 * Callbacks from SendFilePresenter: loading state plus one result per attachment upload.
 */
package feedback

import attachment.AttachmentModel
import base.LoadingView

interface FeedbackView : LoadingView {
    fun onSendSuccess(item: AttachmentModel)
    fun onSendError(item: AttachmentModel)
    fun onNetworkError(item: AttachmentModel)
}

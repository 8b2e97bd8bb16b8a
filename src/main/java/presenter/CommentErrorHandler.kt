package presenter

import app.presenter.ChatPresenter
import app.presenter.ErrorHandler2

/**
 * A failed post is handled as ErrorHandler2 handles a failed send: no connection, the sign-in
 * prompt, or the generic error.
 */
class CommentErrorHandler(presenter: ChatPresenter) : (Throwable) -> Unit by ErrorHandler2(presenter)

package app.presenter

import io.reactivex.functions.Consumer

/**
 * A loaded page: loading ends, then the comments are shown, or the list says there are none.
 */
class ActivityCallback(private val presenter: CommentPresenter) : Consumer<List<Any>> {
    override fun accept(models: List<Any>) {
        presenter.view.hideLoading()
        if (models.isEmpty()) {
            presenter.view.onLoadEmpty()
        } else {
            presenter.view.showComments(models)
        }
    }
}

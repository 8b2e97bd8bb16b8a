/*
 * Hides the comments view's loading, then shows the empty state for an empty list or adds the
 * comments.
 */
package app.presenter

private class ListResultConsumer(private val screenState: CommentsPresenter) : (List<*>) -> kotlin.Unit {
    override fun invoke(models: List<*>) {
        screenState.view.hideLoading()
        if (models.isEmpty()) {
            screenState.view.showEmpty()
        } else
            screenState.view.addComments(models)
    }
}

/*
 * Sets each emitted model list as the items of the presenter's view.
 */
package app.presenter

private class ModelsListConsumer(private val presenter: ChatPresenterRef) : (List<Any?>) -> Unit {
    override fun invoke(models: List<Any?>) {
        presenter.view.setItems(models)
    }

}

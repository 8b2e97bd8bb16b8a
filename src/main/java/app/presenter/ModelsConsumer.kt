/*
 * Passes each emitted list of models to the presenter's view as is.
 */
package app.presenter

private class ModelsConsumer(private val presenter: StatePresenter) : (List<Any?>) -> Unit {
    override fun invoke(models: List<Any?>) {
        presenter.view.setModels(models)
    }

}

package app.presenter

/** The screen a StatePresenter serves: ModelsConsumer hands it the models to show. */
interface StateView {
    fun setModels(models: List<Any?>)
}

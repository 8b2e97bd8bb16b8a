/*
 * Shows a load error for a model whose id is 0 and binds any other model to the feed loader's
 * view.
 */
package app.presenter

import cyber.ru.model.BaseModel
import kotlin.jvm.functions.Function1

class ModelDisplay(private val feedLoader: FeedLoader) : Function1<BaseModel, Unit> {
    override fun invoke(model: BaseModel) {
        when {
            model.id == 0 -> {
                feedLoader.view.showLoadError()
            }
            else -> {
                feedLoader.view.bindModel(model)
            }
        }
    }
}

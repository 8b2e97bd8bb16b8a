/*
 * Hides the loading indicator, then shows the mapped tag container on the tag search view.
 */
package app.presenter

import kotlin.jvm.functions.Function1

class ModelsDisplay(private val presenter: TagSearchPresenter): Function1<BbCodeContainer, Unit> {
    override fun invoke(models: BbCodeContainer) {
        presenter.view.hideLoading()
        presenter.view.showTags(models)
    }
}

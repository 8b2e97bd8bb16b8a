/*
 * Passes a loaded AdsModel to AuthPresenter's view through onAdsLoaded.
 */
package app.presenter

import app.model.AdsModel

class ModelConsumer(private val presenter: AuthPresenter) : Function1<AdsModel, Unit> {
    override fun invoke(feedback: AdsModel) {
        presenter.view.onAdsLoaded(feedback)
    }
}

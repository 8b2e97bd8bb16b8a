/*
 * Ignores the received entity and tells the rating view, if one is attached, to show its empty
 * state.
 */
package app.presenter

import app.entity.SubscribeEntity
import kotlin.jvm.functions.Function1

class DismissHandler(private val presenter: RatingPresenter): Function1<SubscribeEntity, Unit> {
    override fun invoke(entity: SubscribeEntity) {
        presenter.view?.onEmpty()
    }
}

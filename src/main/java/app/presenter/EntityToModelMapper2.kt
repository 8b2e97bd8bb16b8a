/*
 * Converts a FeedbackEntity into a FeedbackModel that carries the entity's result and info; each
 * instance is bound to one ChatListPresenter.
 */
package app.presenter

import app.model.FeedbackModel
import app.entity.FeedbackEntity

class EntityToModelMapper2(private val presenter: ChatListPresenter) : Function1<FeedbackEntity, FeedbackModel> {
    override fun invoke(entity: FeedbackEntity): FeedbackModel {
        return with(presenter) {
            FeedbackModel(entity.result, entity.info)
        }
    }
}

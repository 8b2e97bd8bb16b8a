package app.presenter

import app.entity.SubscribeEntity

private class IdsConsumer(private val presenter: ImagePresenter, private val ids: List<Int>) :
    (SubscribeEntity) -> Unit {
    override fun invoke(entity: SubscribeEntity) {
        // The emitted entity is ignored; only the ids fixed at construction are reported.
        presenter.view?.onItemsUpdated(ids)
    }
}

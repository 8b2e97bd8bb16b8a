package app.presenter

import entity.ImageEntity

private class IdsConsumer(private val presenter: ImagePresenter, private val ids: List<Int>) :
    (ImageEntity) -> Unit {
    override fun invoke(entity: ImageEntity) {
        // The emitted entity is ignored; only the ids fixed at construction are reported.
        presenter.view?.onItemsUpdated(ids)
    }
}

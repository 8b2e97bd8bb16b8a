/*
 * Tells the view that the captured ids changed whenever an entity arrives; the entity itself is
 * ignored.
 */
package app.presenter

import app.entity.SubscribeEntity
import app.entity.SubscribeEntity as ImageEntity

private class IdsConsumer(private val presenter: ImagePresenter, private val ids: List<Int>) :
    (ImageEntity) -> Unit {
    override fun invoke(entity: ImageEntity) {
        presenter.view?.onItemsUpdated(ids)
    }
}

/*
 * Hands each item list from the polling stream to the view, replacing its list.
 */
package app.match

class ItemsConsumer(private val presenter: MatchPresenter) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        presenter.view.onItemsLoaded(items)
    }
}

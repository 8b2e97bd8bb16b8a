/*
 * Converts a list of tag entities into a BbCodeContainer through the tag search presenter's
 * repository.
 */
package app.presenter

import kotlin.jvm.functions.Function1

class ListTransformer(private val presenter: TagSearchPresenter): Function1<List<BbCodeTagEntity>, BbCodeContainer> {
    override fun invoke(response: List<BbCodeTagEntity>): BbCodeContainer {
        return presenter.repository.mapTags(response)
    }
}

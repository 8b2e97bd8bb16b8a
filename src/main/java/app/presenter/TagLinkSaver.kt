/*
 * Sends the tag's type, its id parsed as an Int (null if missing or non-numeric) and the stored
 * link to the feed view.
 */
package app.presenter

import app.entity.TagIdEntity
import cyber.ru.enums.TagTypesEnum

class TagLinkSaver(val loader: FeedLoader, val link: String) : Function1<Pair<*, *>, Unit> {

    override fun invoke(it: Pair<*, *>) {
        loader.view.onTagClick(it.first as TagTypesEnum, (it.second as TagIdEntity).tagId?.toIntOrNull(), link)
    }
}

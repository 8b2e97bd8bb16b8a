package app.presenter

import app.entity.TagIdEntity
import cyber.ru.enums.TagTypesEnum
import parsing.NumberParser

class TagLinkSaver(val loader: FeedLoader, val link: String) : Function1<Pair<*, *>, Unit> {

    override fun invoke(it: Pair<*, *>) {
        // The pair must hold a TagTypesEnum and a TagIdEntity. A null tagId is passed on as null,
        // without parsing.
        loader.view.openTagLink(it.first as TagTypesEnum, (it.second as TagIdEntity).tagId?.let { NumberParser.parse(it) }, link)
    }
}

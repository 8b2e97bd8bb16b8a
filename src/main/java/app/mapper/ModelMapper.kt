/*
 * Turns any feed entity into its display model. It first maps the entity's tags, then dispatches
 * on the entity's runtime type. Each branch passes the shared base fields in one fixed order,
 * followed by that type's own fields. Poll entities also get a nested state model and one vote
 * model per variant.
 */
package app.mapper

import app.entity.ArticleEntity
import app.entity.BaseEntity
import app.entity.BlogEntity
import app.entity.NewsEntity
import app.entity.PollEntity
import app.entity.TagEntity
import app.entity.VideoEntity
import cyber.ru.model.ArticleModel
import cyber.ru.model.BaseModel
import cyber.ru.model.BlogModel
import cyber.ru.model.NewsModel
import cyber.ru.model.PollModel
import cyber.ru.model.PollStateModel
import cyber.ru.model.PollVoteModel
import cyber.ru.model.TagModel
import cyber.ru.model.VideoModel

/**
 * Maps the feed entities (as FeedListSerializer reads them by type) to the models the lists show.
 * An entity of any other type maps to null.
 */
class ModelMapper(val kind: Int = 0) {

    /**
     * Tags are mapped before the type check, so they are mapped for every entity, including one
     * whose type then maps to null.
     */
    fun toModel(e: BaseEntity): BaseModel? {
        val tags = e.tags.map(::toTagModel)
        // The first branch whose type the entity is an instance of wins. A poll's missing state
        // stays null, and its variants keep their order.
        return when (e) {
            is NewsEntity -> NewsModel(e.id, e.title, e.content, e.categoryId, e.postedTime, e.commentCount, e.link,
                e.hot, e.docTypeId, e.sourceLinkTitle, e.sourceLinkHref, e.nick, tags, e.pollId)
            is ArticleEntity -> ArticleModel(e.id, e.title, e.content, e.categoryId, e.postedTime, e.commentCount, e.link,
                e.hot, e.docTypeId, e.sourceLinkTitle, e.sourceLinkHref, e.nick, tags, e.isMain, e.imageThumb,
                e.imageTop, e.rateTotal, e.ratePlus, e.rateMinus)
            is BlogEntity -> BlogModel(e.id, e.title, e.content, e.categoryId, e.postedTime, e.commentCount, e.link,
                e.hot, e.docTypeId, e.sourceLinkTitle, e.sourceLinkHref, e.nick, tags, e.pollId, e.main, e.blogId,
                e.blogName, e.blogTitle, e.userId, e.userName, e.rateTotal, e.ratePlus, e.rateMinus, e.canVote,
                e.image, e.imageTop)
            is VideoEntity -> VideoModel(e.id, e.title, e.content, e.categoryId, e.postedTime, e.commentCount, e.link,
                e.hot, e.docTypeId, e.sourceLinkTitle, e.sourceLinkHref, e.nick, tags, e.imageThumb, e.imageTop,
                e.commentsCount, e.rateTotal, e.videoGalleryId)
            is PollEntity -> PollModel(e.id, e.title, e.content, e.categoryId, e.postedTime, e.commentCount, e.link,
                e.hot, e.docTypeId, e.sourceLinkTitle, e.sourceLinkHref, e.nick, tags, e.votes,
                e.state?.let { PollStateModel(it.code) },
                e.variants.map { PollVoteModel(it.id, it.title, it.votesPercent, it.votes, it.img) })
            else -> null
        }
    }

    /**
     * Copies every tag field one for one. Called once per tag, in the entity's tag order.
     */
    private fun toTagModel(t: TagEntity) =
        TagModel(t.id, t.name, t.subtype, t.isMain, t.sportId, t.sportName, t.logo, t.position)
}

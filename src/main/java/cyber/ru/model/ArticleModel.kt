/*
 * Holds an article with its tags, image links and rating counts, and passes it through an Android
 * Parcel. The constructor hands its suffixed fields to BaseModel, and the overridden getters
 * return those same fields, so code that only sees a BaseModel still reads the article's values.
 * writeToParcel and ArticleCreator share one field order, and it differs from BaseModel's because
 * nick comes before the tags here, so an article's parcel must be read back through this class's
 * CREATOR.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Fields ending in 2 feed BaseModel's constructor, while isMain, imageThumb, imageTop and the
 * three rate counts exist only here. As a data class, its equals and hashCode use all nineteen
 * constructor fields.
 */
data class ArticleModel(
    @JvmField val id2: Int = 0,
    @JvmField val title2: String? = null,
    @JvmField val content2: String? = null,
    @JvmField val categoryId2: Int = 0,
    @JvmField val postedTime2: Long = 0L,
    @JvmField var commentCount2: Int = 0,
    @JvmField val link2: String? = null,
    @JvmField val hot2: Boolean = false,
    @JvmField val docTypeId2: Int = 0,
    @JvmField val sourceLinkTitle2: String? = null,
    @JvmField val sourceLinkHref2: String? = null,
    @JvmField val nick2: String? = null,
    @JvmField val tags2: List<TagModel> = emptyList(),
    @JvmField val isMain: Int = 0,
    @JvmField val imageThumb: String? = null,
    @JvmField val imageTop: String? = null,
    @JvmField val rateTotal: Int = 0,
    @JvmField val ratePlus: Int = 0,
    @JvmField val rateMinus: Int = 0
) : BaseModel(
    id2,
    categoryId2,
    commentCount2,
    docTypeId2,
    postedTime2,
    title2,
    content2,
    link2,
    sourceLinkTitle2,
    sourceLinkHref2,
    nick2,
    tags2,
    hot2
), Parcelable {
    /**
     * commentCount2 and the inherited commentCount are separate vars; this getter reads only
     * commentCount2, and the setter writes it, so writes to commentCount are seen here.
     */
    override var commentCount: Int
        get() = commentCount2
        set(value) { commentCount2 = value }
    /**
     * Each getter returns the subclass field rather than the inherited one; categoryId and hot are
     * not overridden and keep the values passed up to BaseModel.
     */
    override val content get() = content2
    override val docTypeId get() = docTypeId2
    override fun isHot() = hot2
    override val id get() = id2
    override val link get() = link2
    override val nick get() = nick2
    override val postedTime get() = postedTime2
    override val sourceLinkHref get() = sourceLinkHref2
    override val sourceLinkTitle get() = sourceLinkTitle2
    override val tags get() = tags2
    override val title get() = title2

    /**
     * The labels drop the 2 suffix, so the printed names match BaseModel's properties.
     */
    override fun toString() =
        "ArticleModel(id=" + id2 + ", title=" + title2 + ", content=" + content2 +
            ", categoryId=" + categoryId2 + ", postedTime=" + postedTime2 + ", commentCount=" + commentCount2 +
            ", link=" + link2 + ", hot=" + hot2 + ", docTypeId=" + docTypeId2 +
            ", sourceLinkTitle=" + sourceLinkTitle2 + ", sourceLinkHref=" + sourceLinkHref2 + ", nick=" + nick2 +
            ", tags=" + tags2 + ", isMain=" + isMain + ", imageThumb=" + imageThumb + ", imageTop=" + imageTop +
            ", rateTotal=" + rateTotal + ", ratePlus=" + ratePlus + ", rateMinus=" + rateMinus + ")"

    /**
     * Writes the base fields in BaseModel's order up to sourceLinkHref, then nick, then the tags,
     * then the article-only fields; ArticleCreator must read them in exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id2)
            writeString(title2)
            writeString(content2)
            writeInt(categoryId2)
            writeLong(postedTime2)
            writeInt(commentCount2)
            writeString(link2)
            writeInt(if (hot2) 1 else 0)
            writeInt(docTypeId2)
            writeString(sourceLinkTitle2)
            writeString(sourceLinkHref2)
            writeString(nick2)
            // Tags are written as a size followed by each entry
            writeInt(tags2.size)
            tags2.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(isMain)
            writeString(imageThumb)
            writeString(imageTop)
            writeInt(rateTotal)
            writeInt(ratePlus)
            writeInt(rateMinus)
        }
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them, because a single mismatch
     * shifts every later read.
     */
    class ArticleCreator : Parcelable.Creator<ArticleModel> {
        override fun createFromParcel(src: Parcel): ArticleModel {
            val id = src.readInt()
            val title = src.readString()
            val content = src.readString()
            val catId = src.readInt()
            val time = src.readLong()
            val count = src.readInt()
            val link = src.readString()
            // Any nonzero int becomes true, so the 1 written for a hot article reads back as true.
            val isHot = src.readInt() != 0
            val docTypeId = src.readInt()
            val sourceTitle = src.readString()
            val sourceHref = src.readString()
            val nick = src.readString()
            val tagCount = src.readInt()
            // tagCount sizes the list, and with 0 the repeat runs no times and the article gets an
            // empty list. Each TagModel is read by its own CREATOR from the current parcel
            // position.
            val tags = ArrayList<TagModel>(tagCount)
            repeat(tagCount) { tags.add(TagModel.CREATOR.createFromParcel(src)) }
            val isMain = src.readInt()
            val imageThumb = src.readString()
            val imageTop = src.readString()
            val rateTotal = src.readInt()
            val ratePlus = src.readInt()
            val rateMinus = src.readInt()
            return ArticleModel(
                id,
                title,
                content,
                catId,
                time,
                count,
                link,
                isHot,
                docTypeId,
                sourceTitle,
                sourceHref,
                nick,
                tags,
                isMain,
                imageThumb,
                imageTop,
                rateTotal,
                ratePlus,
                rateMinus
            )
        }

        override fun newArray(size: Int): Array<ArticleModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleModel> = ArticleCreator()
    }
}

/*
 * Holds a single blog post with its text, author, blog, rating and image fields, and makes it
 * Parcelable so it can be passed between Android components. The constructor values ending in 3
 * are forwarded to the BaseModel constructor and also returned by the overriding getters, so the
 * superclass accessors report these same values. writeToParcel and
 * BlogModelParcelCreator.createFromParcel must keep the same field order, with tags written as a
 * count followed by each TagModel, because a Parcel is read strictly by position. equals, hashCode
 * and toString cover every constructor value.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

/**
 * BaseModel takes its arguments in its own order (id, categoryId, commentCount, docTypeId,
 * postedTime, then the strings, tags and hot), which differs from this constructor's order, so
 * reordering on either side must be matched in the super call below.
 */
class BlogModel(
        val id3: Int = 0,
        val title3: String? = null,
        val content3: String? = null,
        val categoryId3: Int = 0,
        val postedTime3: Long = 0,
        var commentCount3: Int = 0,
        val link3: String? = null,
        val hot3: Boolean = false,
        val docTypeId3: Int = 0,
        val sourceLinkTitle3: String? = null,
        val sourceLinkHref3: String? = null,
        val nick3: String? = null,
        val tags3: List<TagModel> = emptyList(),
        val pollId: Int = 0,
        val main: Boolean = false,
        val blogId: Int = 0,
        val blogName: String? = null,
        val blogTitle: String? = null,
        val userId: Int = 0,
        val userName: String? = null,
        val rateTotal: Int = 0,
        val ratePlus: Int = 0,
        val rateMinus: Int = 0,
        val canVote: Boolean = false,
        val image: String? = null,
        val imageTop: String? = null
) : BaseModel(
        id3,
        categoryId3,
        commentCount3,
        docTypeId3,
        postedTime3,
        title3,
        content3,
        link3,
        sourceLinkTitle3,
        sourceLinkHref3,
        nick3,
        tags3,
        hot3) {

    /**
     * Each override returns the matching constructor value directly instead of calling the
     * superclass implementation.
     */
    override val id: Int get() = id3
    override val link: String? get() = link3
    override val title: String? get() = title3
    override val content: String? get() = content3
    override val nick: String? get() = nick3
    override val tags: List<TagModel> get() = tags3

    override val postedTime: Long get() = postedTime3
    /**
     * commentCount is the only writable property, and setting it updates commentCount3; because
     * equals and hashCode read commentCount3, an instance's equality and hash change when the
     * count is updated.
     */
    override var commentCount: Int get() = commentCount3; set(value) { commentCount3 = value }

    override val sourceLinkTitle: String? get() = sourceLinkTitle3
    override val sourceLinkHref: String? get() = sourceLinkHref3
    override val docTypeId: Int get() = docTypeId3
    /**
     * The hot flag is exposed through this method rather than a property, and it reads hot3.
     */
    override fun isHot(): Boolean = hot3

    /**
     * Compares every constructor value; nullable strings and the tag list use ==, so two nulls
     * count as equal, and any object that is not a BlogModel returns false at the is check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlogModel) return false
        val that = other
        if (id3 != that.id3) return false
        if (title3 != that.title3) return false
        if (content3 != that.content3) return false
        if (categoryId3 != that.categoryId3) return false
        if (postedTime3 != that.postedTime3) return false
        if (commentCount3 != that.commentCount3) return false
        if (link3 != that.link3) return false
        if (hot3 != that.hot3) return false
        if (docTypeId3 != that.docTypeId3) return false
        if (sourceLinkTitle3 != that.sourceLinkTitle3) return false
        if (sourceLinkHref3 != that.sourceLinkHref3) return false
        if (nick3 != that.nick3) return false
        if (tags3 != that.tags3) return false
        if (pollId != that.pollId) return false
        if (main != that.main) return false
        if (blogId != that.blogId) return false
        if (blogName != that.blogName) return false
        if (blogTitle != that.blogTitle) return false
        if (userId != that.userId) return false
        if (userName != that.userName) return false
        if (rateTotal != that.rateTotal) return false
        if (ratePlus != that.ratePlus) return false
        if (rateMinus != that.rateMinus) return false
        if (canVote != that.canVote) return false
        if (image != that.image) return false
        return imageTop == that.imageTop
    }

    /**
     * Folds the same values that equals compares, multiplying by 31 at each step, so equal
     * instances get equal hashes; null strings add 0, booleans add 1 or 0, and Int arithmetic
     * wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = id3
        result = 31 * result + (title3?.hashCode() ?: 0)
        result = 31 * result + (content3?.hashCode() ?: 0)
        result = 31 * result + categoryId3
        // Reduces the 64-bit time to 32 bits by xoring its high half into its low half: for
        // 0x1_0000_0002, ushr(32) gives 1, the xor gives 0x1_0000_0003, and toInt keeps 3.
        result = 31 * result + (postedTime3 xor postedTime3.ushr(32)).toInt()
        result = 31 * result + commentCount3
        result = 31 * result + (link3?.hashCode() ?: 0)
        result = 31 * result + (if (hot3) 1 else 0)
        result = 31 * result + docTypeId3
        result = 31 * result + (sourceLinkTitle3?.hashCode() ?: 0)
        result = 31 * result + (sourceLinkHref3?.hashCode() ?: 0)
        result = 31 * result + (nick3?.hashCode() ?: 0)
        result = 31 * result + tags3.hashCode()
        result = 31 * result + pollId
        result = 31 * result + (if (main) 1 else 0)
        result = 31 * result + blogId
        result = 31 * result + (blogName?.hashCode() ?: 0)
        result = 31 * result + (blogTitle?.hashCode() ?: 0)
        result = 31 * result + userId
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + rateTotal
        result = 31 * result + ratePlus
        result = 31 * result + rateMinus
        result = 31 * result + (if (canVote) 1 else 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (imageTop?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BlogModel(id=$id3, title=$title3, content=$content3, categoryId=$categoryId3, " +
                "postedTime=$postedTime3, commentCount=$commentCount3, link=$link3, hot=$hot3, " +
                "docTypeId=$docTypeId3, sourceLinkTitle=$sourceLinkTitle3, sourceLinkHref=$sourceLinkHref3, " +
                "nick=$nick3, tags=$tags3, pollId=$pollId, main=$main, blogId=$blogId, blogName=$blogName, " +
                "blogTitle=$blogTitle, userId=$userId, userName=$userName, rateTotal=$rateTotal, " +
                "ratePlus=$ratePlus, rateMinus=$rateMinus, canVote=$canVote, image=$image, imageTop=$imageTop)"
    }

    /**
     * Writes the fields in a fixed order that createFromParcel reads back one for one; booleans
     * are written as the ints 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id3)
        out.writeString(title3)
        out.writeString(content3)
        out.writeInt(categoryId3)
        out.writeLong(postedTime3)
        out.writeInt(commentCount3)
        out.writeString(link3)
        out.writeInt(if (hot3) 1 else 0)
        out.writeInt(docTypeId3)
        out.writeString(sourceLinkTitle3)
        out.writeString(sourceLinkHref3)
        out.writeString(nick3)
        // Tags go out as a count followed by each TagModel's own payload, so the reader knows how
        // many TagModel records to consume before it reaches pollId.
        out.writeInt(tags3.size)
        tags3.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(pollId)
        out.writeInt(if (main) 1 else 0)
        out.writeInt(blogId)
        out.writeString(blogName)
        out.writeString(blogTitle)
        out.writeInt(userId)
        out.writeString(userName)
        out.writeInt(rateTotal)
        out.writeInt(ratePlus)
        out.writeInt(rateMinus)
        out.writeInt(if (canVote) 1 else 0)
        out.writeString(image)
        out.writeString(imageTop)
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; a Parcel carries no field names,
     * so a mismatch would shift every later field.
     */
    class BlogModelParcelCreator : Parcelable.Creator<BlogModel> {
        override fun createFromParcel(parcel: Parcel): BlogModel {
            val id = parcel.readInt()
            val title = parcel.readString()
            val content = parcel.readString()
            val categoryId = parcel.readInt()
            val postedTime = parcel.readLong()
            val commentCount = parcel.readInt()
            val link = parcel.readString()
            // Any non-zero int reads as true, matching the 1 or 0 that was written.
            val hot = parcel.readInt() != 0
            val docTypeId = parcel.readInt()
            val sourceLinkTitle = parcel.readString()
            val sourceLinkHref = parcel.readString()
            val nick = parcel.readString()
            val tags = ArrayList<TagModel>()
            // The count is read once when the range is built, before the first tag, so the loop
            // runs that many times; a count of 0 yields an empty list.
            for (i in 0 until parcel.readInt()) {
                tags.add(TagModel.CREATOR.createFromParcel(parcel))
            }
            val pollId = parcel.readInt()
            val main = parcel.readInt() != 0
            val blogId = parcel.readInt()
            val blogName = parcel.readString()
            val blogTitle = parcel.readString()
            val userId = parcel.readInt()
            val userName = parcel.readString()
            val rateTotal = parcel.readInt()
            val ratePlus = parcel.readInt()
            val rateMinus = parcel.readInt()
            val canVote = parcel.readInt() != 0
            val image = parcel.readString()
            val imageTop = parcel.readString()
            // Positional arguments follow the constructor's parameter order, which here matches
            // the read order.
            return BlogModel(id, title, content, categoryId, postedTime, commentCount, link, hot,
                    docTypeId, sourceLinkTitle, sourceLinkHref, nick, tags, pollId, main, blogId, blogName,
                    blogTitle, userId, userName, rateTotal, ratePlus, rateMinus, canVote, image, imageTop)
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcelable
         * framework to fill.
         */
        override fun newArray(size: Int): Array<BlogModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlogModel> = BlogModelParcelCreator()
    }
}

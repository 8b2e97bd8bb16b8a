/*
 * Holds the shared article fields and moves them through an Android Parcel. Every property is open
 * so that a subclass can redirect its getters, and writeToParcel reads through those getters.
 * BaseCreator reads the fields back in the order they were written, with tags stored as a count
 * followed by the entries and nick last, then maps them onto the constructor's different parameter
 * order.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults give an empty model: zeros, nulls, an empty tag list and hot set to false.
 */
open class BaseModel(
    open val id: Int = 0,
    open val categoryId: Int = 0,
    open var commentCount: Int = 0,
    open val docTypeId: Int = 0,
    open val postedTime: Long = 0L,
    open val title: String? = null,
    open val content: String? = null,
    open val link: String? = null,
    open val sourceLinkTitle: String? = null,
    open val sourceLinkHref: String? = null,
    open val nick: String? = null,
    open val tags: List<TagModel> = emptyList(),
    open val hot: Boolean = false
) : Parcelable {

    open fun isHot() = hot

    /**
     * It is final, so subclasses such as ArticleModel keep returning 0.
     */
    final override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeString(title)
            writeString(content)
            writeInt(categoryId)
            writeLong(postedTime)
            writeInt(commentCount)
            writeString(link)
            // Stored as 1 or 0, and BaseCreator treats any nonzero value as true.
            writeInt(if (hot) 1 else 0)
            writeInt(docTypeId)
            writeString(sourceLinkTitle)
            writeString(sourceLinkHref)
            // Tags are written as a size followed by each entry
            writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(this, flags)
            }
            // Here nick follows the tags, unlike ArticleModel, which writes nick before them.
            writeString(nick)
        }
    }

    class BaseCreator : Parcelable.Creator<BaseModel> {
        override fun createFromParcel(src: Parcel): BaseModel {
            val id = src.readInt()
            val title = src.readString()
            val content = src.readString()
            val catId = src.readInt()
            val time = src.readLong()
            val count = src.readInt()
            val link = src.readString()
            val isHot = src.readInt() != 0
            val docTypeId = src.readInt()
            val sourceTitle = src.readString()
            val sourceHref = src.readString()
            val tagCount = src.readInt()
            val tags = ArrayList<TagModel>(tagCount)
            repeat(tagCount) { tags.add(TagModel.CREATOR.createFromParcel(src)) }
            val nick = src.readString()
            // Arguments are positional, so catId, count, docTypeId and time go before title here
            // rather than in the order they were read.
            return BaseModel(
                id,
                catId,
                count,
                docTypeId,
                time,
                title,
                content,
                link,
                sourceTitle,
                sourceHref,
                nick,
                tags,
                isHot
            )
        }

        override fun newArray(size: Int): Array<BaseModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel> = BaseCreator()
    }
}

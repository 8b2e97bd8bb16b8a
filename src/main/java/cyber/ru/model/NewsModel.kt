/*
 * Represents a news item that hands its shared fields to BaseModel, adds a pollId, and moves
 * through an Android Parcel. writeToParcel emits the fields in one order, and CREATOR reads them
 * back in that same order through named arguments, which Kotlin evaluates as written. Tags go out
 * as a count followed by each tag in TagModel's layout. The no-argument constructor builds an
 * empty item with zero numbers, null strings, false hot and no tags.
 */
package cyber.ru.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

@SuppressLint("ParcelCreator")
data class NewsModel(override val id: Int,
                     override val title: String?,
                     override val content: String?,
                     override val categoryId: Int,
                     override val postedTime: Long,
                     override var commentCount: Int,
                     override val link: String?,
                     override val hot: Boolean,
                     override val docTypeId: Int,
                     override val sourceLinkTitle: String?,
                     override val sourceLinkHref: String?,
                     override val nick: String?,
                     override val tags: List<TagModel>,
                     val pollId: Int
) : BaseModel(id,
              categoryId,
              commentCount,
              docTypeId,
              postedTime,
              title,
              content,
              link,
              sourceLinkTitle,
              sourceLinkHref,
              nick,
              tags,
              hot) {

    /**
     * The write order here differs from the BaseModel constructor order, so only createFromParcel
     * below, not the superclass argument list, must be kept in step with it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(title)
            writeString(content)
            writeInt(categoryId)
            writeLong(postedTime)
            writeInt(commentCount)
            writeString(link)
            // hot goes out as 1 or 0 and is read back as true for any non-zero value.
            writeInt(if (hot) 1 else 0)
            writeInt(docTypeId)
            writeString(sourceLinkTitle)
            writeString(sourceLinkHref)
            writeString(nick)
            writeInt(tags.size)
            tags.forEach { it.writeToParcel(dest, flags) }
            // pollId comes after the variable-length tag list, so the written tag count must match
            // the tags for the reader to find it.
            writeInt(pollId)
        }
    }

    constructor() : this(
            id = 0,
            title = null,
            content = null,
            categoryId = 0,
            postedTime = 0L,
            commentCount = 0,
            link = null,
            hot = false,
            docTypeId = 0,
            sourceLinkTitle = null,
            sourceLinkHref = null,
            nick = null,
            tags = Collections.emptyList(),
            pollId = 0
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsModel> = object : Parcelable.Creator<NewsModel> {
            override fun createFromParcel(source: Parcel): NewsModel {
                return NewsModel(
                        id = source.readInt(),
                        title = source.readString(),
                        content = source.readString(),
                        categoryId = source.readInt(),
                        postedTime = source.readLong(),
                        commentCount = source.readInt(),
                        link = source.readString(),
                        hot = source.readInt() != 0,
                        docTypeId = source.readInt(),
                        sourceLinkTitle = source.readString(),
                        sourceLinkHref = source.readString(),
                        nick = source.readString(),
                        tags = mutableListOf<TagModel>().apply {
                            repeat(source.readInt()) {
                                this.add(TagModel.CREATOR.createFromParcel(source))
                            }
                        },
                        pollId = source.readInt())
            }

            override fun newArray(size: Int): Array<NewsModel?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one video item. Its values go to the BaseModel constructor, and each overridden property
 * reads back the matching constructor value, so code written against BaseModel sees the same data
 * as this class. imageThumb, imageTop, commentsCount, rateTotal and videoGalleryId are kept only
 * here. The CREATOR rebuilds an instance from a Parcel and writeToParcel writes one. Both must
 * list the fields in the same order and with the same types, because a Parcel carries no field
 * names. equals, hashCode and toString cover all eighteen constructor values.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

class VideoModel(
    val videoId: Int,
    val title6: String?,
    val content6: String?,
    val categoryId6: Int,
    val postedTime6: Long,
    var commentCount6: Int,
    val link6: String?,
    val hot6: Boolean,
    val docTypeId6: Int,
    val sourceLinkTitle6: String?,
    val sourceLinkHref6: String?,
    val nick6: String?,
    val tags6: List<TagModel>,
    val imageThumb: String?,
    val imageTop: String?,
    val commentsCount: Int,
    val rateTotal: Int,
    val videoGalleryId: Int
) : BaseModel(
    videoId,
    categoryId6,
    commentCount6,
    docTypeId6,
    postedTime6,
    title6,
    content6,
    link6,
    sourceLinkTitle6,
    sourceLinkHref6,
    nick6,
    tags6,
    hot6
) {

    /**
     * Builds an empty instance: ids, counts and time are 0, hot6 is false, every string is null,
     * and the tag list is empty rather than null because tags6 is non-null.
     */
    constructor() : this(
        0,
        null,
        null,
        0,
        0,
        0,
        null,
        false,
        0,
        null,
        null,
        null,
        Collections.emptyList(),
        null,
        null,
        0,
        0,
        0
    )

    override val id: Int
        get() = videoId

    override val title: String?
        get() = title6

    override val docTypeId: Int
        get() = docTypeId6

    override val hot: Boolean
        get() = hot6

    /**
     * This is the only writable override. Setting commentCount changes commentCount6, which
     * equals, hashCode and writeToParcel then see. It leaves commentsCount alone, because that is
     * a separate value.
     */
    override var commentCount: Int
        get() = commentCount6
        set(value) { commentCount6 = value }

    override val link: String?
        get() = link6

    override val nick: String?
        get() = nick6

    override val postedTime: Long
        get() = postedTime6

    override val content: String?
        get() = content6

    override val sourceLinkHref: String?
        get() = sourceLinkHref6

    override val sourceLinkTitle: String?
        get() = sourceLinkTitle6

    override val tags: List<TagModel>
        get() = tags6


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoModel> = object : Parcelable.Creator<VideoModel> {

            // Reads in exactly the order writeToParcel writes. hot6 comes back true for any
            // nonzero int, and the tag list is preceded by its count. Adding, moving or removing a
            // field on one side only shifts every later read.
            override fun createFromParcel(parcel: Parcel) = VideoModel(
                videoId = parcel.readInt(),
                title6 = parcel.readString(),
                content6 = parcel.readString(),
                categoryId6 = parcel.readInt(),
                postedTime6 = parcel.readLong(),
                commentCount6 = parcel.readInt(),
                link6 = parcel.readString(),
                hot6 = parcel.readInt() != 0,
                docTypeId6 = parcel.readInt(),
                sourceLinkTitle6 = parcel.readString(),
                sourceLinkHref6 = parcel.readString(),
                nick6 = parcel.readString(),
                tags6 = parcel.readInt().let { size ->
                    ArrayList<TagModel>(size).apply {
                        // For a count of 0 the loop does nothing and the list stays empty. Each
                        // pass consumes one whole TagModel, so all tags must be read before
                        // imageThumb.
                        for (i in 0 until size) {
                            add(TagModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                imageThumb = parcel.readString(),
                imageTop = parcel.readString(),
                commentsCount = parcel.readInt(),
                rateTotal = parcel.readInt(),
                videoGalleryId = parcel.readInt()
            )

            // Returns an array of i null slots for the framework to fill.
            override fun newArray(i: Int) = arrayOfNulls<VideoModel>(i)
        }
    }

    /**
     * Writes hot6 as 1 or 0, and tags6 as its size followed by each tag's own fields, all in the
     * order createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(videoId)
            writeString(title6)
            writeString(content6)
            writeInt(categoryId6)
            writeLong(postedTime6)
            writeInt(commentCount6)
            writeString(link6)
            writeInt(if (hot6) 1 else 0)
            writeInt(docTypeId6)
            writeString(sourceLinkTitle6)
            writeString(sourceLinkHref6)
            writeString(nick6)
            val totestTages = tags6
            writeInt(totestTages.size)
            // Each tag writes itself into this same Parcel with the same flags, so its bytes sit
            // between nick6 and imageThumb.
            totestTages.forEach { tag: TagModel ->
                tag.writeToParcel(
                    this, flags
                )
            }
            writeString(imageThumb)
            writeString(imageTop)
            writeInt(commentsCount)
            writeInt(rateTotal)
            writeInt(videoGalleryId)
        }
    }

    /**
     * Two VideoModels are equal only when all eighteen values match. tags6 uses list equality, so
     * tag order and each TagModel's equals both count.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoModel) return false

        if (videoId != other.videoId) return false
        if (title6 != other.title6) return false
        if (content6 != other.content6) return false
        if (categoryId6 != other.categoryId6) return false
        if (postedTime6 != other.postedTime6) return false
        if (commentCount6 != other.commentCount6) return false
        if (link6 != other.link6) return false
        if (hot6 != other.hot6) return false
        if (docTypeId6 != other.docTypeId6) return false
        if (sourceLinkTitle6 != other.sourceLinkTitle6) return false
        if (sourceLinkHref6 != other.sourceLinkHref6) return false
        if (nick6 != other.nick6) return false
        if (tags6 != other.tags6) return false
        if (imageThumb != other.imageThumb) return false
        if (imageTop != other.imageTop) return false
        if (commentsCount != other.commentsCount) return false
        if (rateTotal != other.rateTotal) return false
        if (videoGalleryId != other.videoGalleryId) return false

        return true
    }

    /**
     * Folds the fields with a multiplier of 31, in the same order as equals. A null string adds 0
     * and hot6 adds 1 or 0. For example, videoId 5 with a null title6 gives 31*5+0 = 155 after two
     * steps. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = videoId
        result = 31 * result + (title6?.hashCode() ?: 0)
        result = 31 * result + (content6?.hashCode() ?: 0)
        result = 31 * result + categoryId6
        // postedTime6 is a Long, so its hashCode folds the 64 bits into one Int.
        result = 31 * result + postedTime6.hashCode()
        result = 31 * result + commentCount6
        result = 31 * result + (link6?.hashCode() ?: 0)
        result = 31 * result + (if (hot6) 1 else 0)
        result = 31 * result + docTypeId6
        result = 31 * result + (sourceLinkTitle6?.hashCode() ?: 0)
        result = 31 * result + (sourceLinkHref6?.hashCode() ?: 0)
        result = 31 * result + (nick6?.hashCode() ?: 0)
        result = 31 * result + tags6.hashCode()
        result = 31 * result + (imageThumb?.hashCode() ?: 0)
        result = 31 * result + (imageTop?.hashCode() ?: 0)
        result = 31 * result + commentsCount
        result = 31 * result + rateTotal
        result = 31 * result + videoGalleryId
        return result
    }

    override fun toString(): String =
        "VideoModel(id=$videoId, title=$title6, content=$content6, categoryId=$categoryId6, postedTime=$postedTime6, commentCount=$commentCount6, link=$link6, hot=$hot6, docTypeId=$docTypeId6, sourceLinkTitle=$sourceLinkTitle6, sourceLinkHref=$sourceLinkHref6, nick=$nick6, tags=$tags6, imageThumb=$imageThumb, imageTop=$imageTop, commentsCount=$commentsCount, rateTotal=$rateTotal, videoGalleryId=$videoGalleryId)"

}

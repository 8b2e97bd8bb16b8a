/*
 * Carries a poll item: the common post fields passed up to BaseModel, plus vote totals, an
 * optional state, the answer variants and whether the user has voted. It is parcelled field by
 * field, and PollCreator reads back in the same order that writeToParcel writes. Lists are
 * count-prefixed and the nullable state has a 0/1 marker. Every constructor parameter has a
 * default, so PollModel() yields an empty poll with zero counts and empty lists.
 */
package cyber.ru.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

data class PollModel(
    override val id: Int = 0,
    override val title: String? = null,
    override val content: String? = null,
    override val categoryId: Int = 0,
    override val postedTime: Long = 0,
    override var commentCount: Int = 0,
    override val link: String? = null,
    override val hot: Boolean = false,
    override val docTypeId: Int = 0,
    override val sourceLinkTitle: String? = null,
    override val sourceLinkHref: String? = null,
    override val nick: String? = null,
    override val tags: List<TagModel> = Collections.emptyList(),
    var votes: Int = 0,
    val state: PollStateModel? = null,
    val variants: List<PollVoteModel> = Collections.emptyList(),
    var voted: Boolean = false
): BaseModel(
    id = id,
    title = title,
    content = content,
    categoryId = categoryId,
    postedTime = postedTime,
    commentCount = commentCount,
    link = link,
    hot = hot,
    docTypeId = docTypeId,
    sourceLinkTitle = sourceLinkTitle,
    sourceLinkHref = sourceLinkHref,
    nick = nick,
    tags = tags
) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollModel> = PollCreator()
    }

    class PollCreator: Parcelable.Creator<PollModel> {
        override fun createFromParcel(parcel: Parcel): PollModel {
            // Kotlin evaluates these named arguments in the order written, so each parcel read
            // happens in the listed sequence. This list must stay in step with writeToParcel,
            // because moving an argument would shift every later read.
            return PollModel(
                id = parcel.readInt(),
                title = parcel.readString(),
                content = parcel.readString(),
                categoryId = parcel.readInt(),
                postedTime = parcel.readLong(),
                commentCount = parcel.readInt(),
                link = parcel.readString(),
                hot = parcel.readInt() != 0,
                docTypeId = parcel.readInt(),
                sourceLinkTitle = parcel.readString(),
                sourceLinkHref = parcel.readString(),
                nick = parcel.readString(),
                tags = parcel.readInt().let { tagCount ->
                    ArrayList<TagModel>(tagCount).also { list ->
                        var tagIndex = 0
                        // Consumes exactly tagCount tag payloads. With tagCount 2, the parcel
                        // holds 2 followed by two tag records, and the loop ends after the second.
                        while (tagIndex != tagCount) {
                            TagModel.CREATOR.createFromParcel(parcel).also { tag ->
                                list.add(tag)
                                tagIndex++
                            }
                        }
                    }
                },
                votes = parcel.readInt(),
                state = if (parcel.readInt() == 0) {
                    // A zero marker means state was null when written, so no PollStateModel
                    // payload follows.
                    null
                } else {
                    PollStateModel.CREATOR.createFromParcel(parcel)
                },
                variants = parcel.readInt().let { voteCount ->
                    ArrayList<PollVoteModel>(voteCount).also { list ->
                        var voteIndex = 0
                        // Reads voteCount variant payloads the same way, after votes and the state
                        // block.
                        while (voteIndex != voteCount) {
                            PollVoteModel.CREATOR.createFromParcel(parcel).also { vote ->
                                list.add(vote)
                                voteIndex++
                            }
                        }
                    }
                },
                voted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PollModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(content)
        out.writeInt(categoryId)
        out.writeLong(postedTime)
        out.writeInt(commentCount)
        out.writeString(link)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (hot) 1 else 0)
        out.writeInt(docTypeId)
        out.writeString(sourceLinkTitle)
        out.writeString(sourceLinkHref)
        out.writeString(nick)
        out.writeInt(tags.size)
        tags.forEach { it.writeToParcel(out, flags) }
        out.writeInt(votes)

        // The marker lets the reader tell a missing state from one whose payload follows.
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            state.writeToParcel(out, flags)
        }

        out.writeInt(variants.size)
        variants.forEach { it.writeToParcel(out, flags)}
        // voted is written last, so it is the last value createFromParcel reads.
        out.writeInt(if (voted) 1 else 0)
    }
}

/*
 * Defines the common document fields shared by subclasses such as ArticleEntity. Every property is
 * a val with a default, and Gson fills them in through reflection. Equality and hashing are
 * written by hand over the same thirteen properties so they stay consistent, and both depend on
 * the runtime class.
 */
package app.entity

import com.google.gson.annotations.SerializedName as b_2

open class BaseEntity @JvmOverloads constructor() {
    @b_2("id") val id: Int = 0
    @b_2("title") val title: String? = null
    @b_2("content") val content: String? = null
    @b_2("category_id") val categoryId: Int = 0
    @b_2("posted_time") val postedTime: Long = 0
    @b_2("comment_count") val commentCount: Int = 0
    @b_2("link") val link: String? = null
    @b_2("hot") val hot: Boolean = false
    @b_2("doc_type_id") val docTypeId: Int = 0
    @b_2("source_link_title") val sourceLinkTitle: String? = null
    @b_2("source_link_href") val sourceLinkHref: String? = null
    @b_2("nick") val nick: String? = null
    @b_2("tags") val tags: List<TagEntity> = emptyList()

    // Equal only to instances of exactly the same class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null its class is null too, so this check also returns false for null.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail here because the class check above has passed.
        other as BaseEntity

        if (id != other.id) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (categoryId != other.categoryId) return false
        if (postedTime != other.postedTime) return false
        if (commentCount != other.commentCount) return false
        if (link != other.link) return false
        if (hot != other.hot) return false
        if (docTypeId != other.docTypeId) return false
        if (sourceLinkTitle != other.sourceLinkTitle) return false
        if (sourceLinkHref != other.sourceLinkHref) return false
        if (nick != other.nick) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals using multiply-by-31, with null strings
     * counting as 0; for id 1 and a null title, the first two steps give 31*1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + categoryId
        // Long.hashCode mixes the upper and lower 32 bits so the value fits in an Int.
        result = 31 * result + postedTime.hashCode()
        result = 31 * result + commentCount
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + hot.hashCode()
        result = 31 * result + docTypeId
        result = 31 * result + (sourceLinkTitle?.hashCode() ?: 0)
        result = 31 * result + (sourceLinkHref?.hashCode() ?: 0)
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        return result
    }
}

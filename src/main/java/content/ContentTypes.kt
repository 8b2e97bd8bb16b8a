package content

/**
 * The document class ids the comments API numbers content types by, for the type names the
 * comment screens carry: the inverse of the docTypeId mapping in FeedFragment (1 blog_post,
 * 3 material, 7 news_item, 11 video, 14 poll).
 */
object ContentTypes {
    /** A null or unknown type name gives 0. */
    @JvmStatic
    fun toId(type: String?): Int = when (type) {
        "blog_post" -> 1
        "material" -> 3
        "news_item" -> 7
        "video" -> 11
        "poll" -> 14
        else -> 0
    }
}

package utils

/**
 * The content type name as the comments API takes it: a name with "blog" gives "blog", "material"
 * or "article" gives "article", "news" gives "news", "poll" gives "poll" (checked in that order);
 * any other name is returned as it is.
 */
fun String.toTypeKey(): String = when {
    contains("blog") -> "blog"
    contains("material") || contains("article") -> "article"
    contains("news") -> "news"
    contains("poll") -> "poll"
    else -> this
}

package app.adapters

/**
 * Tag id predicate - matches strings that parse to the tag id
 *
 * @constructor Create new predicate from tag id
 */
class TagIdPredicate(private val tagId: Int?) : (String) -> Boolean {
    /**
     * Each string is parsed with toInt, so a non-numeric entry throws NumberFormatException. A
     * null tagId never matches.
     */
    override fun invoke(it: String): Boolean {
        return tagId?.toInt() == it.toInt()
    }
}

package app.adapters

/**
 * Id predicate - Predicate from id, string
 *
 * @constructor Create new predicate from id string
 */
class IdPredicate(private val id: String?) : (String) -> Boolean {
    /**
     * Matches by exact string equality. A null id never matches, because the string being tested
     * is never null.
     */
    override fun invoke(it: String): Boolean {
        return it == id
    }
}

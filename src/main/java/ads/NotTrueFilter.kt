/*
 * Negates its boolean, so only false passes a filter.
 */
package ads

object NotTrueFilter : (Boolean) -> Boolean {
    override fun invoke(bool: Boolean): Boolean {
        return !bool
    }
}

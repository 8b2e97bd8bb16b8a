/*
 * Returns true when the list holds at least one element.
 */
package ads

object NotEmptyCheck : (List<*>) -> Boolean {
    override fun invoke(list: List<*>): Boolean {
        return !list.isEmpty()
    }
}

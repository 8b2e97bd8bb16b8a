/*
 * Orders Comparable values against natural order; reversed returns AscendingComparator.
 */
package cyber.sort

object DescendingComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

    override fun reversed() = AscendingComparator
}

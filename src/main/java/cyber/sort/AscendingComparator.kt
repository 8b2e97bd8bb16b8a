/*
 * Orders Comparable values by natural order; reversed returns DescendingComparator.
 */
package cyber.sort

object AscendingComparator: Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    override fun reversed() = DescendingComparator
}

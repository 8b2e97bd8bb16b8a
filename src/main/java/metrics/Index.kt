/*
 * Wraps one integer value in a read-only holder, unchecked.
 */
package metrics

class Index(val value: Int)

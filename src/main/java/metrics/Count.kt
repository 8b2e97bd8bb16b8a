/*
 * Wraps a single integer count in a read-only holder.
 */
package metrics

class Count(val count: Int)

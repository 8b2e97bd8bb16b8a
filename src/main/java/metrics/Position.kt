/*
 * Wraps a single integer position in a read-only holder.
 */
package metrics

class Position(val position: Int)

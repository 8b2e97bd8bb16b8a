/*
 * Pairs a string id with integer start and end values.
 */
package metrics

class IdRange(val id: String, val start: Int, val end: Int)

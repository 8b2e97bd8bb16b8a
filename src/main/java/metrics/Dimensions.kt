/*
 * Holds width, height and depth as three read-only integers.
 */
package metrics

class Dimensions(
    val width: Int,
    val height: Int,
    val depth: Int
)

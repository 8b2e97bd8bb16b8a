/*
 * Holds left, top and right integer insets; there is no bottom.
 */
package metrics

class Insets(
    val left: Int,
    val top: Int,
    val right: Int
)

/*
 * Names one of two directions, previous or next.
 */
package ui.feedback

enum class Direction {
    PREV,
    NEXT
}

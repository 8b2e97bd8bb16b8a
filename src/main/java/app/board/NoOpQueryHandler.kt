/*
 * A query handler that ignores every string it is given.
 */
package app.board

val NoOpQueryHandler: (String) -> Unit = { }

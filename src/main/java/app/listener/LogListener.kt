/*
 * Single-method callback that receives a log message, which may be null.
 */
package app.listener

interface LogListener {
    fun log(message: String?)
}

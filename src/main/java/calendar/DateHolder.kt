/*
 * Exposes an optional date string for any object that carries one.
 */
package calendar

interface DateHolder {
    val date: String?
}

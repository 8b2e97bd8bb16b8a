/*
 * Returns the characters of its input in reverse order, for example "abc" becomes "cba".
 */
package app.ui

internal object ReverseTextFunction : (CharSequence) -> String {
    override fun invoke(charSequence: CharSequence): String {
        return StringBuilder(charSequence).reverse().toString()
    }
}

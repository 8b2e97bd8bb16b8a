package app.ui

/**
 * Reverses the text, for example "abc" becomes "cba".
 */
object ReverseTextFunction : Function1<CharSequence, String> {
  override fun invoke(charSequence: CharSequence): String = StringBuilder(charSequence).reverse().toString()
}

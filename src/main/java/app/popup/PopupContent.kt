package app.popup

/**
 * What a hint popup shows, told when the popup has been dismissed (tournament list hints; the
 * popup branch of app.click.ActionClickListener calls onDismiss after closing the popup).
 */
interface PopupContent {
    fun onDismiss()
}

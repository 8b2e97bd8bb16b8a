package app.popup

/**
 * What a hint popup does when it goes away.
 */
interface PopupContent {
    fun onDismiss()
}

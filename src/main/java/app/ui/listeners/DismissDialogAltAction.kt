/*
 * Dialog callback that closes the dialog given at construction, not the invoking one.
 */
package app.ui.listeners

class DismissDialogAltAction(private val dialog: com.afollestad.materialdialogs.MaterialDialog) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {

    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        dialog.dismiss()
    }
}

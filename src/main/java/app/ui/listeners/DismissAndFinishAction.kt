/*
 * Dialog button callback that dismisses the dialog it was built with, then finishes the captured
 * MainActivity.
 */
package app.ui.listeners

import cyber.ru.activities.MainActivity

class DismissAndFinishAction(private val dialog: com.afollestad.materialdialogs.MaterialDialog, val activity: MainActivity) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}

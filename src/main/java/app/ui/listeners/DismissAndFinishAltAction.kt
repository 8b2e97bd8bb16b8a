/*
 * Callback with the same effect as DismissAndFinishAction: it closes the captured dialog, then
 * finishes the captured MainActivity.
 */
package app.ui.listeners

import cyber.ru.activities.MainActivity

class DismissAndFinishAltAction(private val dialog: com.afollestad.materialdialogs.MaterialDialog, private val activity: MainActivity) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {

    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        dialog.dismiss()
        activity.finish()
    }
}

package app.ui.listeners

import cyber.ru.activities.MainActivity

class DismissAndFinishAction(private val dialog: r1.f_2, val activity: MainActivity) : (r1.f_2) -> Unit {
    /**
     * Ignores the argument and dismisses the held dialog, then finishes.
     */
    override fun invoke(it: r1.f_2) {
        dialog.dismiss()
        activity.finish()
    }
}

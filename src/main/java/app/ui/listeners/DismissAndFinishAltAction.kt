package app.ui.listeners

import cyber.ru.activities.MainActivity

class DismissAndFinishAltAction(private val dialog: r1.f_2, private val activity: MainActivity) : (r1.f_2) -> Unit {

    override fun invoke(it: r1.f_2) {
        // Ignores the argument and dismisses the held dialog, then finishes.
        dialog.dismiss()
        activity.finish()
    }
}

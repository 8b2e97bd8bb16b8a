/*
 * Dialog callback that closes the dialog, opens this app's Play Store page through an ACTION_VIEW
 * intent built from the package name, and logs a "rate_app" event under the game-list route.
 */
package app.ui.listeners

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import android.net.Uri
import app.analytics.Route
import cyber.ru.App
import cyber.ru.activities.MainActivity

class RateAppAction(private val dialog: MaterialDialog, val activity: MainActivity) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
        // If no app can handle the URL, startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(StringBuilder()
                .append("https://play.google.com/store/apps/details?id=").append(activity.packageName).toString())))
        App.instance
                .analyticsTracker
                .logEvent("rate_app", "rating", Route.GAME_LIST.value)
    }
}

/*
 * Base for the app's fragments: each event and screen view it logs goes to the app-wide analytics
 * tracker tagged with screenId(), which defaults to route unless a subclass overrides either.
 */
package app.ui

import android.widget.Toast
import androidx.annotation.LayoutRes
import app.common.AppPrefs
import cyber.ru.App

abstract class BaseFragment(@LayoutRes layoutId: Int) : app.base.BaseFragment(layoutId) {
    protected var analytics: AppPrefs =
        App.instance.preferences

    fun trackEvent(action: String?, value: String) {
        App.instance.analyticsTracker.logEvent(action, value, screenId())
    }

    /** Back on the main screen, while this page is shown: leaves the app, as Back does by default. */
    open fun handleBackPressed() {
        activity?.finish()
    }

    open fun logScreenView() {
        App.instance.analyticsTracker.logScreen(activity, screenId())
    }

    protected fun showToast(stringId: Int) {
        // Read once into a local so the null check and the toast use the same activity; when
        // detached, nothing is shown.
        val activity = activity
        if (activity != null) {
            Toast.makeText(activity, stringId, Toast.LENGTH_LONG).show()
        }
    }

    open val route: String
        get() = ""

    open fun screenId(): String {
        return route
    }
}

/*
 * Provides the same reusable login dialog as AuthFavoriteBaseActivity, but on a plain themed
 * activity without favorite handling. onUserSelected saves the user as JSON, sets the "logged"
 * flag, records the user id for analytics and closes the dialog. onDestroy dismisses the dialog
 * and drops it, so a showLogin call after that builds a new one.
 */
package app.ui.listeners

import android.widget.TextView
import app.model.FeedCommentsModel
import app.ui.items.BaseViewHolder
import app.view.AuthActions
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.activities.ThemedActivity
import cyber.ru.model.UserModel
import ru.cyber.R
import ui.feedback.ProfileCallbacks

abstract class LoginBaseActivity(contentLayoutId: Int) : ThemedActivity(contentLayoutId), ProfileCallbacks, AuthActions {
    /**
     * Set from the clickAction of the latest showLogin call.
     */
    final override var text: String? = null
    var dialog: MaterialDialog? = null

    /**
     * The dialog is built once and reused. Each call sets its caption from messageId.
     */
    final override fun showLogin(messageId: Int, clickAction: String?, clickItem: String?) {
        text = clickAction
        App.instance.analyticsTracker.logEvent("to_auth", clickItem, clickAction)

        if (dialog == null) {
            dialog = MaterialDialog(this).apply {
                customView(R.layout.dialog_fragment_login)
            }
        }
        dialog?.getCustomView()?.findViewById<TextView>(R.id.tvCaption)?.setText(messageId)

        dialog?.show()
    }

    final override fun onCancel() {
        dialog?.dismiss()
    }

    final override fun onUserSelected(user: UserModel?) {
        App.instance.preferences.setUser(Gson().toJson(user))
        App.instance.preferences.appPrefs.edit().putBoolean("logged", true).apply()
        // A null user is recorded as the string "null".
        App.instance.analyticsTracker.setUserProperty(4, "user_id", user?.id.toString())
        dialog?.dismiss()
    }

    /**
     * Dismissing before release keeps the dialog window from outliving the activity, and clearing
     * the reference lets the dialog be collected.
     */
    final override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    override fun onVoteSelected(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String) {
    }
}

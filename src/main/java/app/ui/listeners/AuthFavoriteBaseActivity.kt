/*
 * Adds a reusable login dialog on top of the favorite-handling activity base. showLogin stores the
 * requested action in text, logs a "to_auth" event, then builds one dialog on first use and reuses
 * it on later calls. onUserSelected persists the user through saveUser, records the user id as an
 * analytics property and closes the dialog, while onCancel only closes it. saveUser sits in the
 * companion, so it can be called without an activity instance.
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
import cyber.ru.model.UserModel
import ru.cyber.R
import ui.feedback.ProfileCallbacks

abstract class AuthFavoriteBaseActivity(contentLayoutId: Int) : FavoriteBaseActivity(contentLayoutId), ProfileCallbacks, AuthActions {
    /**
     * Holds the clickAction of the most recent showLogin call; a null clickAction clears it.
     */
    final override var text: String? = null
    var dialog: MaterialDialog? = null

    /**
     * Built once. Later calls set the caption again and show it.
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

    override fun onUserSelected(user: UserModel?) {
        saveUser(user)
        // A null user gives the literal string "null" here, because toString on a null receiver
        // returns "null".
        App.instance.analyticsTracker.setUserProperty(4, "user_id", user?.id.toString())
        dialog?.dismiss()
    }

    final override fun onVoteSelected(holder: BaseViewHolder<*>?, comment: FeedCommentsModel?, vote: String) {
    }

    companion object {
        fun saveUser(user: UserModel?) {
            // Stores the user as JSON and raises the "logged" flag in the app preferences; a null
            // user is serialized as JSON null.
            App.instance.preferences.setUser(Gson().toJson(user))
            App.instance.preferences.appPrefs.edit().putBoolean("logged", true).apply()
        }
    }
}

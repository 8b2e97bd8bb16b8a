package app.ui.listeners

import android.widget.TextView
import app.model.FeedCommentsModel
import app.ui.items.BaseViewHolder
import app.view.AuthActions
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.model.UserModel
import ru.cyber.R
import ui.feedback.ProfileCallbacks

/**
 * Adds the same reusable login dialog as LoginBaseActivity on top of the favourite handling.
 */
abstract class AuthFavoriteBaseActivity(contentLayoutId: Int) : FavoriteBaseActivity(contentLayoutId), ProfileCallbacks, AuthActions {
    final override var text: String? = null
    var dialog: r1.f_2? = null

    /**
     * Built once. Later calls only show it, keeping the first caption.
     */
    final override fun showLogin(messageId: Int, clickAction: String?, clickItem: String?) {
        text = clickAction
        App.getInstance().getAnalyticsTracker().logEvent("to_auth", clickItem, clickAction)

        if (dialog == null) {
            dialog = r1.f_2(this).apply {
                t4.b_2.p(this, R.layout.dialog_fragment_login)
                t4.b_2.z(this).findViewById<TextView>(R.id.tvCaption)?.setText(messageId)
            }
        }

        dialog?.show()
    }

    final override fun onCancel() {
        dialog?.dismiss()
    }

    /**
     * Open here, unlike LoginBaseActivity, so subclasses may extend it.
     */
    override fun onUserSelected(user: UserModel?) {
        saveUser(user)
        App.getInstance().getAnalyticsTracker().setUserProperty(4, "user_id", user?.id.toString())
        dialog?.dismiss()
    }

    final override fun onVoteSelected(holder: BaseViewHolder?, comment: FeedCommentsModel?, vote: String) {
    }

    companion object {
        /**
         * Callable without an instance. It sets "logged" true even for a null user.
         */
        fun saveUser(user: UserModel?) {
            App.getInstance().getPreferences().setUser(Gson().g(user))
            App.getInstance().getPreferences().sharedPreferences.edit().putBoolean("logged", true).apply()
        }
    }
}

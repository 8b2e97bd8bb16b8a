package app.ui

import androidx.annotation.LayoutRes
import app.view.AuthActions
import cyber.ru.view.UnAuthorizedView

abstract class UnAuthorizedFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId), UnAuthorizedView {
    /**
     * This is forwarded only when the host activity can ask for sign-in (AuthActions); otherwise it
     * is ignored.
     */
    final override fun showUnauthorized(code: Int, key: String?, v: String?) {
        if (activity is AuthActions) {
            (activity as AuthActions).showLogin(code, key, v)
        }
    }
}

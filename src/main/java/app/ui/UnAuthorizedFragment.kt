package app.ui

import androidx.annotation.LayoutRes
import cyber.ru.view.UnAuthorizedView

abstract class UnAuthorizedFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId), UnAuthorizedView {
    /**
     * This is forwarded only when the host activity implements UnAuthorizedView; otherwise it is
     * ignored.
     */
    final override fun showUnauthorized(code: Int, key: String?, v: String?) {
        if (activity is UnAuthorizedView) {
            (activity as UnAuthorizedView).showUnauthorized(code, key, v)
        }
    }
}

/*
 * Hosts child fragments in the auth layout, adding the login fragment when the view is first
 * created and passing screen-view logging to the first visible child.
 */
package app.ui

import android.os.Bundle
import android.view.View
import ru.cyber.R

class AuthFragment : BaseFragment(R.layout.fragment_auth) {

    private val loginFragment by lazy {
        LoginFragment()
    }

    override fun logScreenView() {
        childFragmentManager.fragments.forEach {
            if (it.isVisible && it !is AuthFragment) {
                (it as? BaseFragment)?.logScreenView()
                return
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag check stops a recreated view, whose restored fragment manager already holds the
        // login fragment, from adding a second copy.
        if (childFragmentManager.findFragmentByTag("login") == null) {
            childFragmentManager.beginTransaction().add(R.id.ltAction, loginFragment, "login").commit()
        }
    }
}

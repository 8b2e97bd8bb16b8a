/*
 * Hosts one lazily created LoginFragment in the ltAction container, reusing that same instance
 * whenever the view is created again and replaced.
 */
package app.board

import android.os.Bundle
import android.view.View
import app.ui.BaseFragment
import app.ui.LoginFragment
import ru.cyber.R

class AuthBoardFragment : BaseFragment(R.layout.fragment_auth_board) {

    private val contentFragment by lazy { LoginFragment() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        childFragmentManager.beginTransaction().apply {
            replace(R.id.ltAction, contentFragment)
        }.commit()
    }
}

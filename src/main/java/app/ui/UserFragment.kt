/*
 * Shows the profile screen. It reads the "nick" argument in onCreate, displays it once the view
 * exists, embeds a SettingsFragment in ltContainer and logs a screen view under the PROFILE route
 * on every resume.
 */
package app.ui

import android.os.Bundle
import android.view.View
import app.analytics.Route
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.databinding.FragmentUserBinding
import ru.cyber.R

class UserFragment : BaseFragment(R.layout.fragment_user) {

    companion object

    private val binding: FragmentUserBinding by viewBinding(FragmentUserBinding::bind)
    private var nick: String? = null
    override val route: String
        get() = Route.PROFILE.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nick = arguments?.getString("nick")
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtNick.text = nick
        // After recreation, the child fragment manager restores the earlier SettingsFragment
        // itself, so adding only when the container is empty avoids stacking a second one.
        if (childFragmentManager.findFragmentById(R.id.ltContainer) == null) childFragmentManager
            .beginTransaction()
            .add(R.id.ltContainer, SettingsFragment())
            .commit()
    }

}

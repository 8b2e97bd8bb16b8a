package cyber.ru.auth

import cyber.ru.waitFor
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.SettingsFragment
import app.ui.SignInFragment
import app.ui.UserFragment
import cyber.ru.AppTest
import cyber.ru.ui.button.ButtonCircularProgressButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 42, signed-in half: after sign-in the profile shows the account's nick over the settings. */
class UserProfileTest : AppTest() {

    @Test
    fun signedInUserSeesTheirNickAndTheSettings() {
        val (host, signIn) = LoginHostActivity.show(SignInFragment())
        signIn.requireView().requireViewById<EditText>(R.id.etEmail).setText("fan@example.com")
        signIn.requireView().requireViewById<EditText>(R.id.etPassword).setText("fan12345")
        signIn.requireView().requireViewById<ButtonCircularProgressButton>(R.id.btnLogin).performClick()
        waitFor { host.loaded != null }

        // As ProfileFragment.showUserFragment does with the signed-in user.
        val user = UserFragment().apply { arguments = bundleOf("nick" to host.loaded!!.nick) }
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, user).commitNow()
        waitFor { user.childFragmentManager.fragments.isNotEmpty() }
        assertEquals("Болельщик", user.requireView().requireViewById<TextView>(R.id.txtNick).text.toString())
        assertTrue(user.childFragmentManager.fragments.single() is SettingsFragment)
    }
}

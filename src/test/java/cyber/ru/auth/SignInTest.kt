package cyber.ru.auth

import cyber.ru.waitFor
import android.widget.EditText
import app.ui.SignInFragment
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.AppTest
import cyber.ru.ui.button.ButtonCircularProgressButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 44: the email form signs a known account in, and shows the server's word for a wrong password. */
class SignInTest : AppTest() {

    private fun submit(email: String, password: String): Pair<LoginHostActivity, SignInFragment> {
        val (host, fragment) = LoginHostActivity.show(SignInFragment())
        val view = fragment.requireView()
        val button = view.requireViewById<ButtonCircularProgressButton>(R.id.btnLogin)
        assertFalse(button.isEnabled)
        view.requireViewById<EditText>(R.id.etEmail).setText(email)
        view.requireViewById<EditText>(R.id.etPassword).setText(password)
        assertTrue(button.isEnabled)
        button.performClick()
        return host to fragment
    }

    @Test
    fun knownAccountIsSignedIn() {
        val (host, _) = submit("demo@example.com", "demo1234")
        waitFor { host.loaded != null }
        assertEquals(9001, host.loaded!!.id)
        assertEquals("Demo", host.loaded!!.nick)
    }

    @Test
    fun wrongPasswordShowsTheServerMessageUnderThePassword() {
        val (host, fragment) = submit("demo@example.com", "wrong-pass")
        val til = fragment.requireView().requireViewById<TextInputLayout>(R.id.tilPassword)
        waitFor { til.error != null }
        assertEquals("Неверный логин или пароль", til.error.toString())
        assertNull(host.loaded)
        assertEquals(0, fragment.requireView().requireViewById<ButtonCircularProgressButton>(R.id.btnLogin).progress)
    }
}

package cyber.ru.auth

import cyber.ru.waitFor
import android.widget.EditText
import app.ui.SignUpFragment
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.AppTest
import cyber.ru.ui.button.ButtonCircularProgressButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 45: the sign-up form registers and signs in a new account; a taken e-mail is shown on its field. */
class SignUpTest : AppTest() {

    private fun submit(email: String, nick: String): Pair<LoginHostActivity, SignUpFragment> {
        val (host, fragment) = LoginHostActivity.show(SignUpFragment())
        val view = fragment.requireView()
        view.requireViewById<EditText>(R.id.etLogin).setText(email)
        view.requireViewById<EditText>(R.id.etNick).setText(nick)
        view.requireViewById<EditText>(R.id.etPassword).setText("secret12")
        view.requireViewById<EditText>(R.id.etConfirmPassword).setText("secret12")
        val button = view.requireViewById<ButtonCircularProgressButton>(R.id.btnSignUp)
        assertTrue(button.isEnabled)
        button.performClick()
        return host to fragment
    }

    @Test
    fun newAccountIsRegisteredAndSignedIn() {
        val (host, _) = submit("newbie@example.com", "Новичок")
        waitFor { host.updated != null }
        assertEquals("Новичок", host.updated!!.nick)
        assertTrue(host.updated!!.id > 0)
    }

    @Test
    fun takenEmailIsShownOnTheEmailField() {
        val (host, fragment) = submit("fan@example.com", "Другой")
        val til = fragment.requireView().requireViewById<TextInputLayout>(R.id.tilLogin)
        waitFor { til.error != null }
        assertEquals("Этот e-mail уже зарегистрирован", til.error.toString())
        assertNull(host.updated)
    }
}

package cyber.ru.auth

import cyber.ru.waitFor
import android.view.View
import android.widget.EditText
import app.ui.EmailFragment
import app.ui.SignInFragment
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.AppTest
import cyber.ru.ui.button.ButtonCircularProgressButton
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/** Job 46: the reset form reports "sent" for a known e-mail and "user not found" for an unknown one. */
class ResetPasswordTest : AppTest() {

    private fun send(email: String): View {
        val (_, fragment) = LoginHostActivity.show(EmailFragment())
        val view = fragment.requireView()
        view.requireViewById<EditText>(R.id.etEmail).setText(email)
        val button = view.requireViewById<ButtonCircularProgressButton>(R.id.btnSend)
        assertEquals(true, button.isEnabled)
        button.performClick()
        return view
    }

    @Test
    fun knownEmailGetsTheSentMessage() {
        val view = send("fan@example.com")
        val sent = view.requireViewById<View>(R.id.txtReset)
        waitFor { sent.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sent.visibility)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.btnSend).visibility)
    }

    @Test
    fun forgotPasswordOnTheSignInFormOpensTheResetWithTheEmailTyped() {
        val (host, signIn) = LoginHostActivity.show(SignInFragment())
        signIn.requireView().requireViewById<EditText>(R.id.etEmail).setText("fan@example.com")
        signIn.requireView().requireViewById<View>(R.id.txtReset).performClick()
        val reset = host.supportFragmentManager.findFragmentById(android.R.id.content) as EmailFragment
        assertEquals("fan@example.com", reset.requireView().requireViewById<EditText>(R.id.etEmail).text.toString())
    }

    @Test
    fun unknownEmailIsReportedOnTheField() {
        val view = send("nobody@example.com")
        val til = view.requireViewById<TextInputLayout>(R.id.tilEmail)
        waitFor { til.error != null }
        assertEquals("Пользователь не найден", til.error.toString())
    }
}

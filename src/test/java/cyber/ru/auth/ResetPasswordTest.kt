package cyber.ru.auth

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.clickLink
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/**
 * Job 46: "forgot password" on the sign-in form opens the reset form with the e-mail typed so far;
 * it reports "sent" for a known e-mail and "user not found" for an unknown one.
 */
class ResetPasswordTest : AppTest() {

    private fun reset(email: String): MainActivity {
        val main = startApp().openTab(R.id.tab_profile)
        clickLink(main.window.decorView, "Войти")
        main.requireViewById<EditText>(R.id.etEmail).setText(email)
        clickText(main.window.decorView, "Забыли пароль?")
        assertEquals(email, main.requireViewById<EditText>(R.id.etEmail).text.toString())
        clickText(main.window.decorView, "Отправить")
        return main
    }

    @Test
    fun knownEmailGetsTheSentMessage() {
        val main = reset("fan@example.com")
        findText(main.window.decorView, "Письмо для сброса пароля отправлено")
    }

    @Test
    fun unknownEmailIsReportedOnTheField() {
        val main = reset("nobody@example.com")
        val til = main.requireViewById<TextInputLayout>(R.id.tilEmail)
        waitFor { til.error != null }
        assertEquals("Пользователь не найден", til.error.toString())
    }
}

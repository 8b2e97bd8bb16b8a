package cyber.ru.auth

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.clickLink
import cyber.ru.clickText
import cyber.ru.openTab
import cyber.ru.shownCount
import cyber.ru.startApp
import cyber.ru.turned
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.cyber.R

/**
 * Job 44: the Profile tab's e-mail form signs a known account in, in place of the form, and shows
 * the server's word for a wrong password; its terms line links the privacy policy.
 */
class SignInTest : AppTest() {

    private fun signIn(email: String, password: String, main: MainActivity = startApp().openTab(R.id.tab_profile)): MainActivity {
        clickLink(main.window.decorView, "Войти")
        main.requireViewById<EditText>(R.id.etEmail).setText(email)
        main.requireViewById<EditText>(R.id.etPassword).setText(password)
        clickText(main.window.decorView, "Войти")
        return main
    }

    @Test
    fun knownAccountIsSignedInAndShown() {
        val main = signIn("demo@example.com", "demo1234")
        assertEquals("Demo", main.profileNick())
        assertEquals(0, shownCount(main.window.decorView, "Забыли пароль?"))
        assert(App.instance.preferences.user!!.contains("9001"))
    }

    /** Turned on the Profile tab, the main screen still opens the form and shows the signed-in user in its place. */
    @Test
    fun turnedScreenStillSignsInAndShowsTheUser() {
        val main = signIn("demo@example.com", "demo1234", turned(startApp().openTab(R.id.tab_profile)).openTab(R.id.tab_profile))
        assertEquals("Demo", main.profileNick())
    }

    @Test
    fun wrongPasswordShowsTheServerMessageUnderThePassword() {
        val main = signIn("demo@example.com", "wrong-pass")
        val til = main.requireViewById<TextInputLayout>(R.id.tilPassword)
        waitFor { til.error != null }
        assertEquals("Неверный логин или пароль", til.error.toString())
        assertNull(App.instance.preferences.user)
        assertEquals("https://api.example/privacy", openedByLink(main.window.decorView, "политику конфиденциальности"))
    }
}

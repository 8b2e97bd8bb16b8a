/*
 * Robolectric tests that drive the Profile tab's sign-up form through one shared helper, then
 * check either the stored user and the shown nick, or an error on a single text input layout.
 * Every test calls signUp with a different e-mail and nick pair, and the test server's existing
 * accounts decide the outcome. The server answers asynchronously, so each test polls with waitFor
 * before it asserts.
 */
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
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.cyber.R

/**
 * Job 45: the Profile tab's sign-up form registers and signs in a new account, in place of the form;
 * a taken e-mail or nick is shown on its own field; its terms line links the terms of use.
 */
class SignUpTest : AppTest() {

    /**
     * Opens the form through the lowercase link text, then submits with the capitalised button
     * text. The password and its confirmation match, so only the e-mail or the nick can be
     * refused.
     */
    private fun signUp(email: String, nick: String): MainActivity {
        val main = startApp().openTab(R.id.tab_profile)
        clickLink(main.window.decorView, "зарегистрироваться")
        main.requireViewById<EditText>(R.id.etLogin).setText(email)
        main.requireViewById<EditText>(R.id.etNick).setText(nick)
        main.requireViewById<EditText>(R.id.etPassword).setText("secret12")
        main.requireViewById<EditText>(R.id.etConfirmPassword).setText("secret12")
        clickText(main.window.decorView, "Зарегистрироваться")
        return main
    }

    @Test
    fun newAccountIsRegisteredSignedInAndShown() {
        val main = signUp("newbie@example.com", "Новичок")
        // Registration finishes off the main thread, so an immediate read of the stored user would
        // still be null.
        waitFor { App.instance.preferences.user != null }
        assert(App.instance.preferences.user!!.contains("Новичок"))
        assertEquals("Новичок", main.profileNick())
        // No shown submit button means the signed-in profile has replaced the form.
        assertEquals(0, shownCount(main.window.decorView, "Зарегистрироваться"))
    }

    @Test
    fun takenEmailIsShownOnTheEmailField() {
        val main = signUp("fan@example.com", "Другой")
        val til = main.requireViewById<TextInputLayout>(R.id.tilLogin)
        waitFor { til.error != null }
        assertEquals("Этот e-mail уже зарегистрирован", til.error.toString())
        // A refused sign-up must store no user.
        assertNull(App.instance.preferences.user)
        assertEquals("https://api.example/terms", openedByLink(main.window.decorView, "условия использования"))
    }

    @Test
    fun takenNickIsShownOnTheNickField() {
        val main = signUp("other@example.com", "Demo")
        val til = main.requireViewById<TextInputLayout>(R.id.tilNick)
        waitFor { til.error != null }
        assertEquals("Этот ник уже занят", til.error.toString())
        // The e-mail field stays clear, so the refusal lands only on the nick field.
        assertNull(main.requireViewById<TextInputLayout>(R.id.tilLogin).error)
    }
}

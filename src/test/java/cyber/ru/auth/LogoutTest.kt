package cyber.ru.auth

import api.ApiProvider
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.model.UserModel
import cyber.ru.openTab
import cyber.ru.shownCount
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.cyber.R

/**
 * Job 47: the logout row under a signed-in profile forgets the user and the session and flips back
 * to the sign-in, in place of the user screen.
 */
class LogoutTest : AppTest() {

    @Test
    fun logoutForgetsTheUserAndShowsTheSignInAgain() {
        ApiProvider().api.login("critic@example.com", "critic123", 1).blockingFirst()
        App.instance.preferences.setUser(Gson().toJson(UserModel(null, "Критик", 9003, "critic@example.com")))
        val main = startApp().openTab(R.id.tab_profile)
        assertEquals("Критик", main.profileNick())

        clickText(main.window.decorView, "Выйти из аккаунта")
        findText(main.window.decorView, "Войти через ВКонтакте")
        assertEquals(0, shownCount(main.window.decorView, "Критик"))
        assertEquals(0, shownCount(main.window.decorView, "Выйти из аккаунта"))
        assertNull(App.instance.preferences.user)
        assert(App.instance.cookieJar.loadForRequest(okhttp3.HttpUrl.get(server.url())).isEmpty())
    }
}

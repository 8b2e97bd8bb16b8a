package cyber.ru.auth

import api.ApiProvider
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.findText
import cyber.ru.model.UserModel
import cyber.ru.openTab
import cyber.ru.shownCount
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import cyber.ru.startApp
import org.junit.Test
import ru.cyber.R

/**
 * Job 42: the Profile tab offers the sign-in to nobody, with the terms and privacy links, and shows
 * a stored user as the server knows them, one user screen at a time.
 */
class ProfileTabTest : AppTest() {

    @Test
    fun loggedOutProfileOffersTheSignIn() {
        val main = startApp().openTab(R.id.tab_profile)
        for (text in listOf("Войти через ВКонтакте", "Войти через Facebook", "Войти через Google"))
            findText(main.window.decorView, text)
        assertEquals("https://api.example/terms", openedByLink(main.window.decorView, "условия использования"))
        assertEquals("https://api.example/privacy", openedByLink(main.window.decorView, "политику конфиденциальности"))
    }

    @Test
    fun storedUserIsShownAsTheServerKnowsThem() {
        // A session, as a sign-in leaves it, and the user stored under an old nick.
        ApiProvider().api.login("fan@example.com", "fan12345", 1).blockingFirst()
        App.instance.preferences.setUser(Gson().toJson(UserModel(null, "старый ник", 9002, "fan@example.com")))

        val main = startApp().openTab(R.id.tab_profile)
        waitFor { App.instance.preferences.user!!.contains("Болельщик") }
        assertEquals("Болельщик", main.profileNick())
        assertEquals(0, shownCount(main.window.decorView, "старый ник"))
        assertEquals(1, shownCount(main.window.decorView, "Выйти из аккаунта"))
    }
}

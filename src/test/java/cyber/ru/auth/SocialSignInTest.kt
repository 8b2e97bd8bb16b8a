package cyber.ru.auth

import com.google.gson.Gson
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthenticationResult
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.clickText
import cyber.ru.model.UserModel
import cyber.ru.openTab
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.cyber.R

/** Job 43: on the Profile tab a VK token signs the user in through the server; a token the server refuses shows the inner error. */
class SocialSignInTest : AppTest() {

    @After
    fun forgetVkAnswer() = VK.setTestAuthResult(null)

    private fun tapVk(token: String): MainActivity {
        VK.setTestAuthResult(VKAuthenticationResult.Success(VKAccessToken(token)))
        val main = startApp().openTab(R.id.tab_profile)
        clickText(main.window.decorView, "Войти через ВКонтакте")
        return main
    }

    @Test
    fun vkTokenSignsTheUserInAndShowsThem() {
        val main = tapVk("vk-token-43")
        waitFor { App.instance.preferences.user != null }
        val user = Gson().fromJson(App.instance.preferences.user, UserModel::class.java)
        assert(user.nick!!.startsWith("vk_user_"))
        assertEquals(user.nick, main.profileNick())
    }

    @Test
    fun tokenTheServerRefusesShowsTheInnerError() {
        tapVk("")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Внутренняя ошибка", ShadowToast.getTextOfLatestToast())
        assertNull(App.instance.preferences.user)
    }
}

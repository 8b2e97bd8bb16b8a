package cyber.ru.auth

import cyber.ru.waitFor
import app.ui.LoginFragment
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthenticationResult
import cyber.ru.AppTest
import cyber.ru.ui.button.ButtonCircularProgressButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.cyber.R

/**
 * Job 43: a VK token signs the user in through the server; a token the server refuses shows the
 * inner error; a cancelled VK sign-in only resets its button.
 */
class SocialSignInTest : AppTest() {

    @After
    fun forgetVkAnswer() = VK.setTestAuthResult(null)

    private fun tapVk(): Pair<LoginHostActivity, ButtonCircularProgressButton> {
        val (host, login) = LoginHostActivity.show(LoginFragment())
        val button = login.requireView().requireViewById<ButtonCircularProgressButton>(R.id.btnVk)
        button.performClick()
        return host to button
    }

    @Test
    fun vkTokenSignsTheUserIn() {
        VK.setTestAuthResult(VKAuthenticationResult.Success(VKAccessToken("vk-token-43")))
        val (host, _) = tapVk()
        waitFor { host.loaded != null }
        assertTrue(host.loaded!!.nick!!.startsWith("vk_user_"))
    }

    @Test
    fun tokenTheServerRefusesShowsTheInnerError() {
        VK.setTestAuthResult(VKAuthenticationResult.Success(VKAccessToken("")))
        val (host, button) = tapVk()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Внутренняя ошибка", ShadowToast.getTextOfLatestToast())
        assertEquals(0, button.progress)
        assertNull(host.loaded)
    }

    @Test
    fun cancelledVkSignInResetsTheButton() {
        val (host, button) = tapVk()
        waitFor { false }
        assertEquals(0, button.progress)
        assertNull(host.loaded)
    }
}

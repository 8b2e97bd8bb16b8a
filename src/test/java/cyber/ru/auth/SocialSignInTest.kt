/*
 * Tests the Profile tab's VK and Facebook sign-in buttons against the test server. VK is answered
 * through the SDK's test auth result, which tapVk sets before the tap and forgetVkAnswer clears
 * after each test. Facebook is answered by taking the intent the button started and sending back a
 * result built from that intent's own login request. Each success test waits for the stored user
 * JSON, parses it with Gson into UserModel, and compares the nick's prefix and the nick shown on
 * the profile.
 */
package cyber.ru.auth

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.cyber.R

/**
 * Job 43: on the Profile tab a VK or Facebook token signs the user in through the server; a token
 * the server refuses shows the inner error.
 */
class SocialSignInTest : AppTest() {

    /**
     * Clears the canned VK answer so that it cannot sign in the user in a later test.
     */
    @After
    fun forgetVkAnswer() = VK.setTestAuthResult(null)

    /**
     * The result is set before the app starts, so the button's click gets this token without any
     * VK screen.
     */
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
        // The prefix shows that the server built the account from the VK token.
        assert(user.nick!!.startsWith("vk_user_"))
        assertEquals(user.nick, main.profileNick())
    }

    @Test
    fun facebookButtonOpensFacebookWhoseTokenSignsTheUserIn() {
        val main = startApp().openTab(R.id.tab_profile)
        clickText(main.window.decorView, "Войти через Facebook")
        // The button starts the Facebook screen for a result, and the shadow hands back that
        // intent so the answer can be routed to it.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component!!.className)

        // Facebook's screen answers as on a granted sign-in: the request it got, with a token.
        val request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!
            .getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token carries the permissions that the captured request asked for.
        val token = AccessToken("fb-token-43", FacebookSdk.getApplicationId(), "fb-user-43", request.permissions,
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val answer = Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
        // Delivers the answer to the main activity as the result of the captured intent.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, answer)

        waitFor { App.instance.preferences.user != null }
        val user = Gson().fromJson(App.instance.preferences.user, UserModel::class.java)
        assert(user.nick!!.startsWith("facebook_user_"))
        assertEquals(user.nick, main.profileNick())
    }

    @Test
    fun tokenTheServerRefusesShowsTheInnerError() {
        // The server refuses an empty token, so a toast appears and no user is stored.
        tapVk("")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Внутренняя ошибка", ShadowToast.getTextOfLatestToast())
        assertNull(App.instance.preferences.user)
    }
}

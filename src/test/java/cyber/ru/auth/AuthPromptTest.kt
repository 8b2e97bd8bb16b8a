package cyber.ru.auth

import cyber.ru.waitFor
import android.widget.TextView
import app.ui.listeners.LoginBaseActivity
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.gson.Gson
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthenticationResult
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.model.UserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import ru.cyber.R

/** Job 48: voting while logged out opens the sign-in prompt; a sign-in from it stores the user and closes it. */
class AuthPromptTest : AppTest() {

    /** A screen with a vote button, as the article screens build it on LoginBaseActivity. */
    class VoteScreen : LoginBaseActivity(R.layout.dialog_disable_app_notification)

    @After
    fun forgetVkAnswer() = VK.setTestAuthResult(null)

    @Test
    fun signInFromThePromptStoresTheUser() {
        VK.setTestAuthResult(VKAuthenticationResult.Success(VKAccessToken("vk-token-48")))
        val screen = Robolectric.buildActivity(VoteScreen::class.java).setup().get()
        screen.showLogin(R.string.auth_for_vote, "vote", "poll")

        val prompt = screen.dialog!!.getCustomView()
        assertEquals("Войдите, чтобы голосовать", prompt.requireViewById<TextView>(R.id.tvCaption).text.toString())
        prompt.requireViewById<TextView>(R.id.btnVk).performClick()

        waitFor { App.instance.preferences.user != null }
        val user = Gson().fromJson(App.instance.preferences.user, UserModel::class.java)
        assertTrue(user.nick!!.startsWith("vk_user_"))
        assertFalse(screen.dialog!!.isShowing)
    }
}

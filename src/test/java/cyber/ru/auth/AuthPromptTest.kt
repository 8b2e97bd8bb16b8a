/*
 * Drives a logged-out rating through the article screen: the test finds the post in the News feed,
 * opens it, taps the plus rating and checks the sign-in dialog's caption and privacy link.
 * VK.setTestAuthResult presets what the VK sign-in returns, so tapping its button completes the
 * sign-in and the stored user can be checked.
 */
package cyber.ru.auth

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.gson.Gson
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthenticationResult
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.FeedActivity
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.model.UserModel
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.cyber.R

/**
 * Job 48: rating a blog post while logged out opens the sign-in prompt, with the privacy link; a
 * sign-in from it stores the user and closes it.
 */
class AuthPromptTest : AppTest() {

    /**
     * Clears the preset VK answer after each test so no later test receives it.
     */
    @After
    fun forgetVkAnswer() = VK.setTestAuthResult(null)

    @Test
    fun ratingLoggedOutAsksToSignInAndASignInFromThePromptStoresTheUser() {
        VK.setTestAuthResult(VKAuthenticationResult.Success(VKAccessToken("vk-token-48")))
        val main = startApp()
        // The article is a few rows down the News tab.
        val feed = main.requireViewById<RecyclerView>(R.id.rvFeed)
        val title = "Как я готовлюсь к турнирам"
        waitFor { (feed.adapter?.itemCount ?: 0) > 0 }
        // Scrolls at most ten steps of 300 px, stopping once a shown row's txtTitle holds the
        // title, since clickText needs it shown.
        for (i in 0 until 10) {
            if ((0 until feed.childCount).any { title in (feed.getChildAt(it).findViewById<TextView>(R.id.txtTitle)?.text ?: "") }) break
            feed.scrollBy(0, 300)
            // With a condition already true, waitFor just idles the main looper once, letting the
            // scroll lay out new rows.
            waitFor { true }
        }
        clickText(main.window.decorView, title)
        val article = follow<FeedActivity>(main)
        waitFor { article.binding.imgRatePlus.isShown }
        article.binding.imgRatePlus.performClick()
        waitFor { article.dialog?.isShowing == true }

        val prompt = article.dialog!!.getCustomView()
        assertEquals("Войдите, чтобы голосовать", prompt.requireViewById<TextView>(R.id.tvCaption).text.toString())
        assertEquals("https://api.example/privacy", openedByLink(prompt, "политику конфиденциальности"))
        clickText(prompt, "Войти через ВКонтакте")

        waitFor { App.instance.preferences.user != null }
        val user = Gson().fromJson(App.instance.preferences.user, UserModel::class.java)
        assert(user.nick!!.startsWith("vk_user_"))
        assertFalse(article.dialog!!.isShowing)
    }
}

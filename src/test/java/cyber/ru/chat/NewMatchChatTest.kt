package cyber.ru.chat

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiProvider
import api.GraphqlClient
import com.apollographql.apollo.ApolloClient
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.NewMatchChatActivity
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import ru.cyber.R

/** Job 34: the GraphQL match chat of a series, read and written. */
class NewMatchChatTest : AppTest() {

    private fun open(): NewMatchChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewMatchChatActivity::class.java)
            .putExtra("match_id", "1006")
            .putExtra("chat_id", "1006")
        return Robolectric.buildActivity(NewMatchChatActivity::class.java, intent).setup().get()
    }

    /** The texts of the rows on screen, top first. */
    private fun messages(list: RecyclerView) = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txtContent)?.text?.toString() }

    /**
     * GraphqlClient is built once a run, with the cookie jar of the App of the test that first used
     * it: this test's session is handed to that jar (none when signed out).
     */
    private fun shareSession() {
        val field = ApolloClient::class.java.getDeclaredField("httpCallFactory").apply { isAccessible = true }
        val jar = (field.get(GraphqlClient.client) as OkHttpClient).cookieJar() as PersistentCookieJar
        jar.clear()
        jar.saveFromResponse(HttpUrl.get(server.graphqlUrl()), App.instance.cookieJar.loadForRequest(HttpUrl.get(server.url())))
    }

    private fun send(activity: NewMatchChatActivity, text: String) {
        activity.requireViewById<EditText>(R.id.etComment).setText(text)
        val button = activity.requireViewById<TextView>(R.id.btnSend)
        assertTrue(button.isEnabled)
        button.performClick()
    }

    @Test
    fun seriesChatShowsItsMessagesNewestFirst() {
        val list = open().requireViewById<RecyclerView>(R.id.rvChat)
        waitFor { messages(list).isNotEmpty() }
        assertEquals(listOf("Смотрим", "Вторая будет сложнее", "Первая карта за нами"), messages(list).take(3))
    }

    @Test
    fun signedInMessageGoesOnTopOfTheChat() {
        ApiProvider().api.login("demo@example.com", "demo1234", 1).blockingFirst()
        shareSession()
        val activity = open()
        val list = activity.requireViewById<RecyclerView>(R.id.rvChat)
        waitFor { messages(list).isNotEmpty() }
        send(activity, "Какая игра!")
        waitFor { messages(list).firstOrNull() == "Какая игра!" }
        assertEquals("Какая игра!", messages(list).first())
        assertEquals("", activity.requireViewById<EditText>(R.id.etComment).text.toString())
    }

    /** The server refuses a signed-out message; the screen asks for sign-in, for this chat. */
    @Test
    fun signedOutMessageAsksToSignIn() {
        shareSession()
        val activity = open()
        waitFor { messages(activity.requireViewById(R.id.rvChat)).isNotEmpty() }
        send(activity, "Привет")
        waitFor { activity.text != null }
        assertEquals("game/1006/chat", activity.text)
    }
}

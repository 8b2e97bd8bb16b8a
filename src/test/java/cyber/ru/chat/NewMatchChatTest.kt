package cyber.ru.chat

import android.graphics.PixelFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.GraphqlClient
import app.ui.MainFragment
import app.ui.MatchChatFragment2
import com.afollestad.materialdialogs.customview.getCustomView
import com.apollographql.apollo.ApolloClient
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.NewMatchChatActivity
import cyber.ru.activities.NewPreviewActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.matches.openLiveSeries
import cyber.ru.openTab
import cyber.ru.signedIn
import cyber.ru.startApp
import cyber.ru.tap
import cyber.ru.waitFor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.cyber.R

/** Job 34: the GraphQL chat of a live series, from the calendar's series card and its preview. */
class NewMatchChatTest : AppTest() {

    /** Matches tab → the coming series Polar Bears – Night Owls → its preview's chat button. */
    private fun openChat(): NewMatchChatActivity {
        val main = startApp().openTab(R.id.tab_match_list)
        val calendar = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().getCurrentFragment()!!.requireView()
        var card: View? = null
        val list = calendar.requireViewById<RecyclerView>(R.id.rvTournament)
        waitFor {
            card = cards(calendar).firstOrNull { "Polar Bears" in texts(it) && "Night Owls" in texts(it) }
            if (card == null) list.scrollBy(0, list.height / 2)
            card != null
        }
        card!!.performClick()
        val preview = follow<NewPreviewActivity>(main)
        waitFor { preview.seriesModel != null } // the preview has loaded its series
        preview.requireViewById<View>(R.id.fabChat).performClick()
        return follow(preview)
    }

    /** The calendar's series cards on screen. */
    private fun cards(view: View): List<View> =
        if (view.id == R.id.card && view.isShown) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cards(g.getChildAt(it)) } } ?: emptyList()

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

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
        val session = App.instance.cookieJar.loadForRequest(HttpUrl.get(server.url()))
        jar.clear()
        jar.saveFromResponse(HttpUrl.get(server.graphqlUrl()), session)
    }

    private fun send(activity: NewMatchChatActivity, text: String) {
        activity.requireViewById<EditText>(R.id.etComment).setText(text)
        val button = activity.requireViewById<TextView>(R.id.btnSend)
        assertTrue(button.isEnabled)
        button.performClick()
    }

    /** The live series screen's (job 9) chat button opens the series' chat as a panel below the app bar, on its own background. */
    @Test
    fun chatButtonOpensTheChatPanelBelowTheAppBar() {
        val series = openLiveSeries()

        tap(series.requireViewById(R.id.fabChat))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the controls fade out, then the panel opens
        val panel = series.supportFragmentManager.fragments.filterIsInstance<MatchChatFragment2>().single().requireView()
        val message = findText(panel, "Смотрим")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Nothing of the game's statistics shows through, the app bar covers no message and the
        // screen's button stays under the panel.
        assertEquals(PixelFormat.OPAQUE, panel.background.opacity)
        val appBar = series.requireViewById<View>(R.id.ltToolbar).parent as View
        assertTrue(top(message) >= top(appBar) + appBar.height)
        assertTrue(series.requireViewById<View>(R.id.fabStream).z < panel.z)
    }

    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    @Test
    fun signedInMessageGoesOnTopOfTheChat() {
        signedIn()
        shareSession()
        val chat = openChat()
        val list = chat.requireViewById<RecyclerView>(R.id.rvChat)
        waitFor { messages(list).isNotEmpty() }
        // The data set's two messages, newest first (below any sent earlier in this run).
        assertEquals(listOf("Night Owls сильнее", "Кто за Polar Bears?"), messages(list).filter { it in setOf("Night Owls сильнее", "Кто за Polar Bears?") })

        send(chat, "Какая игра!")
        waitFor { messages(list).firstOrNull() == "Какая игра!" }
        assertEquals("Какая игра!", messages(list).first())
        assertEquals("", chat.requireViewById<EditText>(R.id.etComment).text.toString())
    }

    /** The server refuses a signed-out message; the screen asks to sign in. */
    @Test
    fun signedOutMessageAsksToSignIn() {
        shareSession()
        val chat = openChat()
        waitFor { messages(chat.requireViewById(R.id.rvChat)).isNotEmpty() }
        send(chat, "Привет")
        waitFor { chat.dialog?.isShowing == true }
        assertEquals("game/1008/chat", chat.text)
        assertEquals("Войдите, чтобы комментировать", chat.dialog!!.getCustomView().requireViewById<TextView>(R.id.tvCaption).text.toString())
    }
}

package cyber.ru.streams

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedFeedAdapter
import app.model.ActiveStreamModel
import app.presenter.TagListPresenter
import app.ui.items.ActiveStreamViewHolder
import androidx.appcompat.app.AppCompatActivity
import cyber.ru.AppTest
import cyber.ru.Open
import listener.SeriesListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import repository.TagRepository
import ru.cyber.R
import views.TagView

/**
 * Jobs 23 and 36, the active streams list: TagListPresenter's load (as StreamListFragment, which
 * does not compile yet, starts it) shown through MixedFeedAdapter in a list, from the replacement
 * server's data.
 */
class StreamsListTest : AppTest() {

    /** The Streams tab's list and view contract, as StreamListFragment wires them. */
    class StreamsScreen : AppCompatActivity(), TagView, SeriesListener {
        var state = "loading"
        var played: String? = null
        val adapter = MixedFeedAdapter(mutableSetOf("3202"), this)
        lateinit var list: RecyclerView

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@StreamsScreen); adapter = this@StreamsScreen.adapter }
            setContentView(list)
        }

        override fun onPageShown() {}
        override fun onPageHidden() {}
        override fun showEmptyState() { state = "empty" }
        override fun showStreams(models: List<Any>) {
            models.forEachIndexed { i, model -> adapter.data.add(model); adapter.notifyItemInserted(i) }
            state = "streams"
        }
        override fun onFirstLoad() { state = "network error" }
        override fun onReady() { state = "error" }
        override fun onSeriesAdded(holder: ActiveStreamViewHolder?) {}
        override fun onSeriesUpdated(holder: ActiveStreamViewHolder?) {}
        override fun onSeriesRemoved(holder: ActiveStreamViewHolder?) {
            played = (adapter.getItem(holder!!.adapterPosition) as ActiveStreamModel).streamPlayerLink
        }
    }

    private fun load(params: HashMap<String, String>): StreamsScreen {
        val screen = Robolectric.buildActivity(StreamsScreen::class.java).setup().get()
        TagListPresenter(TagRepository(5), screen, Open).loadTags(params)
        val end = System.currentTimeMillis() + 10000
        while (screen.state == "loading" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return screen
    }

    /** The row at [position] as a phone's list lays it out when scrolled to it. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What a stream row shows: title, nick, whether a team logo is there, and its star. */
    private fun shown(row: View) = listOf(
        row.requireViewById<TextView>(R.id.txtName).text.toString(),
        row.requireViewById<TextView>(R.id.txtNick).text.toString(),
        row.requireViewById<View>(R.id.imgTeam).visibility == View.VISIBLE,
        shadowOf(row.requireViewById<ImageView>(R.id.imgFavorites).drawable).createdFromResId
    )

    @Test
    fun streamsTabListsTheActiveStreamsWithAnAdPlaceAfterEverySecond() {
        val screen = load(HashMap())
        assertEquals("streams", screen.state)
        val list = screen.list
        assertEquals(4, list.adapter!!.itemCount)
        // A streamer who plays for a team shows its logo; Blaze is a favourite, so his star is lit.
        assertEquals(listOf("Blaze: разбор матчей", "Blaze", true, R.drawable.ic_stream_favorite_active), shown(row(list, 0)))
        assertEquals(listOf("StreamKing: шоу-матч", "StreamKing", false, R.drawable.ic_stream_favorite_inactive), shown(row(list, 1)))
        // The ad place waits for its ad in the fallback row.
        assertEquals(null, row(list, 2).findViewById<View>(R.id.txtName))
        val bolt = row(list, 3)
        assertEquals(listOf("Bolt играет паблики", "Bolt", true, R.drawable.ic_stream_favorite_inactive), shown(bolt))

        // A tap on the preview plays that row's stream.
        bolt.requireViewById<View>(R.id.imgPreview).performClick()
        assertEquals("https://www.twitch.tv/bolt_example", screen.played)
    }

    /**
     * The empty row of an ad place whose ad hasn't come (item_fallback) must not fill the list:
     * a screen-high blank would lie between the streams (and in feed, comments, calendar).
     */
    @Test
    fun anAdPlaceWhoseAdHasNotComeLeavesNoScreenHighGap() {
        val list = load(HashMap()).list
        assertTrue(row(list, 2).height < list.height)
    }

    @Test
    fun noActiveStreamShowsTheEmptyState() {
        val screen = load(hashMapOf("id" to "99"))
        assertEquals("empty", screen.state)
        assertEquals(0, screen.list.childCount)
    }
}

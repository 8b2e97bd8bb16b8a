package cyber.ru.streams

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import cyber.ru.AppTest
import cyber.ru.currentPage
import cyber.ru.findText
import cyber.ru.openTab
import cyber.ru.runPushRegistration
import cyber.ru.start.PlayServicesDevice
import org.robolectric.annotation.Config
import cyber.ru.rowOf
import cyber.ru.scrollToText
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Job 36: the Streams tab lists the live streams; a row's star follows the streamer. */
@Config(shadows = [PlayServicesDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class StreamsListTest : AppTest() {

    private fun icon(image: ImageView) = shadowOf(image.drawable).createdFromResId

    @Test
    fun streamsTabListsTheLiveStreamsAndTheStarFollowsTheStreamer() {
        val main = startApp().openTab(R.id.tab_stream_list)
        val root = main.window.decorView
        val blaze = rowOf(findText(root, "Blaze: разбор матчей"))
        assertEquals("Blaze", blaze.requireViewById<TextView>(R.id.txtNick).text.toString())
        // A streamer who plays for a team shows its logo.
        assertEquals(View.VISIBLE, blaze.requireViewById<View>(R.id.imgTeam).visibility)
        val king = rowOf(findText(root, "StreamKing: шоу-матч"))
        val star = king.requireViewById<ImageView>(R.id.imgFavorites)
        assertEquals(R.drawable.ic_stream_favorite_inactive, icon(star))

        // Logged out, the star subscribes the device's push token to the streamer.
        runPushRegistration()
        val before = server.received("push").size
        star.performClick()
        waitFor { icon(star) == R.drawable.ic_stream_favorite_active }
        assertEquals(R.drawable.ic_stream_favorite_active, icon(star))
        assertEquals("subscribe", server.received("push")[before]["call"])
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getStringSet("players", null)!!.contains("6001"))
    }

    /** Held sideways, one row fills the list: a starred streamer's row keeps its star when scrolled away and back. */
    @Test
    @Config(qualifiers = "land")
    fun aStarredRowKeepsItsStarWhenScrolledAwayAndBack() {
        val main = startApp().openTab(R.id.tab_stream_list)
        runPushRegistration()
        val root = main.window.decorView
        rowOf(findText(root, "Blaze: разбор матчей")).requireViewById<View>(R.id.imgFavorites).performClick()
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        waitFor { prefs.getStringSet("players", null)?.contains("3202") == true }

        scrollToText(main.currentPage(), "Bolt играет паблики")
        val star = rowOf(scrollToText(main.currentPage(), "Blaze: разбор матчей")).requireViewById<ImageView>(R.id.imgFavorites)
        assertEquals(R.drawable.ic_stream_favorite_active, icon(star))
    }

    /**
     * The empty row of an ad place whose ad hasn't come (item_fallback) must not fill the list:
     * a screen-high blank would lie between the streams.
     */
    @Test
    fun anAdPlaceWhoseAdHasNotComeLeavesNoScreenHighGap() {
        val main = startApp().openTab(R.id.tab_stream_list)
        val list = rowOf(findText(main.window.decorView, "Blaze: разбор матчей")).parent as RecyclerView
        list.scrollToPosition(2)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val adPlace = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(null, adPlace.findViewById<View>(R.id.txtName))
        assertTrue(adPlace.height < list.height)
    }

    /**
     * A streamer live on two streams, on a tall phone (three rows to a screen): starred on his
     * second stream's row, the star shows on his first stream's row too when the user scrolls back
     * up to it.
     */
    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun aStreamerStarredOnOneStreamShowsTheStarOnHisOtherStream() {
        val main = startApp().openTab(R.id.tab_stream_list)
        runPushRegistration()
        val first = "Blaze: разбор матчей"
        assertEquals(R.drawable.ic_stream_favorite_inactive, icon(rowOf(findText(main.currentPage(), first)).requireViewById(R.id.imgFavorites)))
        rowOf(scrollToText(main.currentPage(), "Blaze: турнир в прямом эфире")).requireViewById<View>(R.id.imgFavorites).performClick()
        val prefs = PreferenceManager.getDefaultSharedPreferences(main)
        waitFor { prefs.getStringSet("players", null)?.contains("3202") == true }

        val star = rowOf(scrollToText(main.currentPage(), first)).requireViewById<ImageView>(R.id.imgFavorites)
        assertEquals(R.drawable.ic_stream_favorite_active, icon(star))
    }
}

package cyber.ru.rating

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyber.ru.AppTest
import cyber.ru.model.TeamModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rating.RatingAdapter
import rating.RatingContract
import rating.RatingItem
import rating.RatingPresenter
import ru.cyber.R

/**
 * Job 35, the team rating: RatingPresenter's load shown through RatingAdapter in a list, as
 * RatingActivity (which does not compile yet) joins them, from the replacement server's data.
 */
class TeamRatingTest : AppTest() {

    /** The rating screen's list and its view contract, as RatingActivity wires them. */
    class RatingScreen : AppCompatActivity(), RatingContract {
        val opened = ArrayList<Any>()
        var progress = false
        var error: Throwable? = null
        var loaded = false
        val adapter = RatingAdapter({ opened += "Dota Pro Circuit" }, { team: TeamModel -> opened += team })
        lateinit var list: RecyclerView

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@RatingScreen); adapter = this@RatingScreen.adapter }
            setContentView(list)
        }

        override fun showItems(items: List<RatingItem>) {
            (adapter.items as MutableList<Any>).addAll(items)
            adapter.notifyItemRangeInserted(0, items.size)
            loaded = true
        }
        override fun setProgressVisible(state: Boolean) { progress = state }
        override fun setConnectionVisible(state: Boolean) {}
        override fun initErrorHolder() {}
        override fun onComplete() {}
        override fun onError(throwable: Throwable) { error = throwable }
    }

    @Test
    fun ratingListsTheTeamsByPointsUnderTheHeaderAndPointsLeft() {
        val screen = Robolectric.buildActivity(RatingScreen::class.java).setup().get()
        RatingPresenter(screen).loadRating()
        val end = System.currentTimeMillis() + 10000
        while (!(screen.loaded && !screen.progress) && screen.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(null, screen.error)
        assertFalse(screen.progress)
        val list = screen.list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 10000)
        assertEquals(8, list.childCount)

        // The points row groups thousands with a space.
        val points = list.getChildAt(1).requireViewById<TextView>(R.id.txtSecond).text.toString()
        assertTrue(points, points.endsWith("Осталось очков: 4 500"))

        val rows = (2 until 8).map { list.getChildAt(it) }
        fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()
        assertEquals(listOf("Aurora Gaming", "Red Comet", "Iron Wolves", "Polar Bears", "Night Owls", "Storm Riders"), rows.map { text(it, R.id.txtTeamName) })
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), rows.map { text(it, R.id.txtPlace) })
        assertEquals(listOf("2850", "2580", "2310", "1640", "980", "720"), rows.map { text(it, R.id.txtTeamRating) })
        // International contestants are marked; every row but the last has a divider.
        assertEquals(listOf(true, true, true, false, false, false), rows.map { it.requireViewById<View>(R.id.txtParticipate).visibility == View.VISIBLE })
        assertEquals(listOf(true, true, true, true, true, false), rows.map { it.requireViewById<View>(R.id.divider).visibility == View.VISIBLE })

        // The header opens the Pro Circuit tag; a team row opens that team by its tag.
        list.getChildAt(0).performClick()
        rows[1].performClick()
        assertEquals("Dota Pro Circuit", screen.opened[0])
        assertEquals(2104, (screen.opened[1] as TeamModel).tagId)
    }
}

package cyber.ru.rating

import android.view.View
import android.widget.TextView
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.activities.OtherTagActivity
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.rowOf
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/** Job 35: the Matches tab's rating button opens the Pro Circuit team rating. */
class TeamRatingTest : AppTest() {

    /** The rating screen, opened as a user does from the Matches tab. */
    private fun openRating(main: MainActivity): RatingActivity {
        main.openTab(R.id.tab_match_list).requireViewById<View>(R.id.fabRating).performClick()
        return follow(main)
    }

    @Test
    fun ratingListsTheTeamsByPointsAndItsHeaderOpensTheProCircuitTag() {
        val rating = openRating(startApp())
        val root = rating.window.decorView
        fun row(team: String) = rowOf(findText(root, team))
        fun text(team: String, id: Int) = row(team).requireViewById<TextView>(id).text.toString()
        // Places and points, highest first; the points left group thousands with a space.
        assertEquals(listOf("1", "2", "3"), listOf("Aurora Gaming", "Red Comet", "Iron Wolves").map { text(it, R.id.txtPlace) })
        assertEquals("2580", text("Red Comet", R.id.txtTeamRating))
        val pointsLeft = findAll(root) { it is TextView && it.text.toString().endsWith("Осталось очков: 4 500") }
        assertEquals(1, pointsLeft)

        // The header opens the Pro Circuit tag's page, which lists the tag's news.
        val list = row("Aurora Gaming").parent as androidx.recyclerview.widget.RecyclerView
        list.getChildAt(0).performClick()
        val tag = follow<OtherTagActivity>(rating)
        findText(tag.window.decorView, tag.getString(R.string.dota_pro_circuit))
        findText(tag.window.decorView, "Мета патча: кого пикают чаще всего")
    }

    private fun findAll(view: android.view.View, match: (android.view.View) -> Boolean): Int =
        (if (match(view)) 1 else 0) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).sumOf { findAll(g.getChildAt(it), match) } } ?: 0)
}

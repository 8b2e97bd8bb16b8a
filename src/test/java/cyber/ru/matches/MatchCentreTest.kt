package cyber.ru.matches

import androidx.recyclerview.widget.RecyclerView
import cyber.ru.AppTest
import cyber.ru.currentPage
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.scrollToText
import cyber.ru.series.NewSeriesActivity
import cyber.ru.startApp
import cyber.ru.tap
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/**
 * Job 6: the Matches tab lists the days' series by tournament, with one row at each end that loads
 * the day beyond; a tap on a live one opens it.
 */
class MatchCentreTest : AppTest() {

    @Test
    fun matchesTabShowsTheLiveSeriesAndATapOpensIt() {
        val main = startApp().openTab(R.id.tab_match_list)
        val page = main.currentPage()

        // Series 1007 of the data set (Winter Major) is live: its teams and its bookmaker's odds.
        scrollToText(page, "Winter Major")
        scrollToText(page, "Storm Riders")
        scrollToText(page, "1.95")
        main.openSeriesCard("1.95")

        val series = follow<NewSeriesActivity>(main)
        assertEquals("1007", series.intent.getStringExtra("id"))
    }

    @Test
    fun eachEndOfTheDaysHasOneRowThatLoadsTheDayBeyond() {
        val list = startApp().openTab(R.id.tab_match_list).currentPage().requireViewById<RecyclerView>(R.id.rvTournament)
        scrollToText(list, "Winter Major")
        val rows = dayRows(list)
        assertEquals(listOf(0, list.adapter!!.itemCount - 1), rows.keys.toList())

        // A tap on the next-day row loads that day; the rows stand once at each end again.
        tap(list.findViewHolderForAdapterPosition(rows.keys.last())!!.itemView)
        waitFor {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            shownTexts(list).any { it.startsWith("Загрузить матчи за") && it !in rows.values }
        }
        val after = dayRows(list)
        assertEquals(listOf(0, list.adapter!!.itemCount - 1), after.keys.toList())
        assertEquals(rows.values.first(), after.values.first())
    }
}

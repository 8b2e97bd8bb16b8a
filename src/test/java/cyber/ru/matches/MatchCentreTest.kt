package cyber.ru.matches

import cyber.ru.AppTest
import cyber.ru.currentPage
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.scrollToText
import cyber.ru.series.NewSeriesActivity
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/** Job 6: the Matches tab lists the days' series by tournament; a tap on a live one opens it. */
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
}

package cyber.ru.matches

import android.view.View
import cyber.ru.AppTest
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.series.SeriesActivity
import cyber.ru.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R
import tournament.TournamentListFragment
import java.util.TimeZone

/**
 * Job 8: the REST team screen's Calendar tab lists the team's series (a finished one with its
 * score), its end loads the days before under them; a tap on a live one opens it.
 */
class LegacyGamesTest : AppTest() {

    @Test
    fun teamsCalendarTabListsItsSeries() {
        val (team, page) = openAuroraCalendar()

        // The first page holds the team's five latest days; Night Owls, six days back (1013), comes
        // with the next page, under Iron Wolves of yesterday (1003).
        val older = positionAtEnd(page.requireViewById(R.id.rvTournament), "Night Owls")
        assertTrue(positionOf(page, "Iron Wolves") < older)

        // Aurora Gaming plays Red Comet today (series 1006, live) and Polar Bears in two days (1010).
        scrollToText(page, "Spring Qualifier")
        var card: View = scrollToText(page, "Red Comet")
        while (card.id != R.id.card) card = card.parent as View
        tap(card)

        val opened = follow<SeriesActivity>(team)
        findText(opened.window.decorView, "Игра 2")
        findText(opened.window.decorView, "1 : 0")
    }

    @Test
    fun finishedSeriesShowsItsScore() {
        val (_, page) = openAuroraCalendar()

        // Aurora Gaming beat Iron Wolves 2 : 1 yesterday (series 1003).
        var card: View = scrollToText(page, "Iron Wolves")
        while (card.id != R.id.card) card = card.parent as View
        findText(card, "2 : 1")
    }

    /** On a device in India (UTC+05:30) the list asks the server for its days at the offset 5.5 hours. */
    @Test
    fun timezoneFilterCountsHalfAnHour() {
        val old = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
            assertEquals("5.5", TournamentListFragment.timezoneOffset())
        } finally {
            TimeZone.setDefault(old)
        }
    }
}

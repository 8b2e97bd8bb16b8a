package cyber.ru.matches

import android.view.View
import cyber.ru.AppTest
import cyber.ru.activities.TeamActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.scrollToText
import cyber.ru.series.SeriesActivity
import cyber.ru.startApp
import cyber.ru.tap
import org.junit.Test
import ru.cyber.R
import team.TeamGamesFragment

/** Job 8: the REST team screen's Calendar tab lists the team's series; a tap on a live one opens it. */
class LegacyGamesTest : AppTest() {

    @Test
    fun teamsCalendarTabListsItsSeries() {
        startApp()
        val series = openPush<SeriesActivity>("dt_series", 1006)
        findText(series.window.decorView, "Aurora Gaming")
        tap(series.requireViewById(R.id.imgFirstTeam))
        val team = follow<TeamActivity>(series)
        clickText(team.window.decorView, "Календарь")
        val page = team.supportFragmentManager.fragments.filterIsInstance<TeamGamesFragment>().single().requireView()

        // Aurora Gaming plays Red Comet today (series 1006, live) and Polar Bears in two days (1010).
        scrollToText(page, "Spring Qualifier")
        var card: View = scrollToText(page, "Red Comet")
        while (card.id != R.id.card) card = card.parent as View
        tap(card)

        val opened = follow<SeriesActivity>(team)
        findText(opened.window.decorView, "Игра 2")
        findText(opened.window.decorView, "1 : 0")
    }
}

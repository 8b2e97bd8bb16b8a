package cyber.ru.matches

import android.view.View
import app.match.MatchFragment
import cyber.ru.AppTest
import cyber.ru.activities.PlayerActivity
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.model.MatchModel
import cyber.ru.scrollToText
import cyber.ru.series.SeriesActivity
import cyber.ru.startApp
import cyber.ru.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/** Job 11: a game's tab on the series screen shows its statistics; a player's row opens the player. */
class MapStatsTest : AppTest() {

    @Test
    fun firstGameShowsItsStatsAndAPlayerRowOpensThePlayer() {
        startApp()
        val series = openPush<SeriesActivity>("dt_series", 1006)
        val root = series.window.decorView
        clickText(root, "Игра 1")

        // Game 10061 of series 1006 lasted 2280 s, and Aurora Gaming (Radiant) won it.
        findText(root, "38 : 00")
        findText(root, "Убийства")
        val game: View = series.supportFragmentManager.fragments.filterIsInstance<MatchFragment>()
            .map { it.requireView() }.first { page -> runCatching { findText(page, "38 : 00") }.isSuccess }
        // Frost (Aurora Gaming) played on Radiant: a tap on his hero opens his profile.
        var row: View = scrollToText(game, "Frost")
        while (row.findViewById<View>(R.id.imgRadiantHero) == null) row = row.parent as View
        tap(row.requireViewById<View>(R.id.imgRadiantHero))

        val player = follow<PlayerActivity>(series)
        assertEquals(201, player.intent.getIntExtra("playerId", -1))
    }

    @Test
    fun eachColumnIsLabelledWithItsTeamsSide() {
        startApp()
        val series = openPush<SeriesActivity>("dt_series", 1006)
        clickText(series.window.decorView, "Игра 2")

        // In game 10062 Aurora Gaming (the first team, left) plays Dire and Red Comet Radiant.
        val game: View = series.supportFragmentManager.fragments.filterIsInstance<MatchFragment>()
            .single { it.requireArguments().getParcelable<MatchModel>("model")!!.id == 10062L }.requireView()
        assertEquals(R.id.txtFirstSide, findText(game, "Dire").id)
        assertEquals(R.id.txtSecondSide, findText(game, "Radiant").id)
        assertEquals(R.id.txtRadiantNick, scrollToText(game, "Frost").id)
    }
}

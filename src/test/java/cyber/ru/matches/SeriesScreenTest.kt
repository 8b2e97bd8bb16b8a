package cyber.ru.matches

import android.content.Intent
import android.net.Uri
import app.match.MatchFragment2
import cyber.ru.AppTest
import cyber.ru.findText
import cyber.ru.series.NewSeriesActivity
import cyber.ru.scrollToText
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ru.cyber.R

/** Job 9: a live series opened from the Matches tab shows its header, score and game tabs. */
class SeriesScreenTest : AppTest() {

    @Test
    fun liveSeriesShowsTeamsScoreAndOneTabPerGame() {
        val series = openLiveSeries()
        val root = series.window.decorView

        // Series 1006: Aurora Gaming won the first map, the second is being played.
        findText(root, "Aurora Gaming")
        findText(root, "Red Comet")
        findText(root, "1 : 0")
        findText(root, "Игра 1")
        findText(root, "Игра 2")
        findText(root, "LIVE")

        // Aurora Gaming plays Dire in the live game: its column, the left, is labelled Dire.
        val game = series.supportFragmentManager.fragments.filterIsInstance<MatchFragment2>()
            .single { it.requireArguments().getBoolean("live") }.requireView()
        assertEquals(R.id.txtFirstSide, findText(game, "Dire").id)
        assertEquals(R.id.txtSecondSide, findText(game, "Radiant").id)
        assertEquals(R.id.txtRadiantNick, scrollToText(game, "Frost").id)
    }

    @Test
    fun linkToASeriesTheServerDoesNotKnowOffersARetry() {
        startApp()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/dota2/match/999"), app, NewSeriesActivity::class.java)
        val series = Robolectric.buildActivity(NewSeriesActivity::class.java, link).setup().get()
        findText(series.window.decorView, "Повторить")
    }
}

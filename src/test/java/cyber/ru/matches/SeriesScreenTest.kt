package cyber.ru.matches

import android.content.Intent
import android.net.Uri
import app.match.MatchFragment2
import cyber.ru.AppTest
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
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
    fun aLiveSeriesTakesItsUpdateFifteenSecondsAfterOpening() {
        // The series' 15-second updates run on the computation scheduler, here a clock the test moves.
        val clock = io.reactivex.schedulers.TestScheduler()
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val series = openLiveSeries()
            val shown = series.seriesModel
            // The clock runs on a second a step: the updates start once their subscription reaches an io thread.
            cyber.ru.waitFor { clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS); series.seriesModel !== shown }
            org.junit.Assert.assertNotSame(shown, series.seriesModel)
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun linkToASeriesTheServerDoesNotKnowOffersARetry() {
        startApp()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://site.example/dota2/match/999"), app, NewSeriesActivity::class.java)
        val series = Robolectric.buildActivity(NewSeriesActivity::class.java, link).setup().get()
        findText(series.window.decorView, "Повторить")
    }

    @Test
    fun aLiveSeriesTheUserLeftTakesNoEventsOfTheNextOne() {
        // The app reports the errors of its event handlers under the tag AppError.
        val errors = java.util.Collections.synchronizedList(ArrayList<String>())
        val tree = object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag == "AppError") errors.add(message)
            }
        }
        timber.log.Timber.plant(tree)
        try {
            val main = startApp().openTab(R.id.tab_match_list)
            main.openSeriesCard("1.72")
            leaveLiveSeries(main)
            // The next live series, 1007, shows its score, which it reports on the app's events.
            main.openSeriesCard("1.95")
            findText(follow<NewSeriesActivity>(main).window.decorView, "Storm Riders")

            // The series screen left before does not refresh on them.
            assertEquals(emptyList<String>(), errors.filter { "refreshSeries" in it })
        } finally {
            timber.log.Timber.uproot(tree)
        }
    }

    /** Shows the live series that [main]'s card opened, then leaves it with back (Android destroys it). */
    private fun leaveLiveSeries(main: cyber.ru.activities.MainActivity) {
        val opened = checkNotNull(org.robolectric.Shadows.shadowOf(main).nextStartedActivity)
        val controller = Robolectric.buildActivity(NewSeriesActivity::class.java, opened).setup()
        findText(controller.get().window.decorView, "Aurora Gaming")
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
    }
}

package cyber.ru.matches

import cyber.ru.AppTest
import cyber.ru.findText
import cyber.ru.series.SeriesActivity
import cyber.ru.startApp
import org.junit.Test

/** Job 10: a series push opens the REST series screen with its header, score and game tabs. */
class LegacySeriesTest : AppTest() {

    @Test
    fun seriesPushOpensTheSeriesWithItsGames() {
        startApp()
        val series = openPush<SeriesActivity>("dt_series", 1006)
        val root = series.window.decorView
        findText(root, "Игра 2")

        // Series 1006: Aurora Gaming won the first map, the second is being played.
        findText(root, "Aurora Gaming")
        findText(root, "Red Comet")
        findText(root, "1 : 0")
        findText(root, "Игра 1")
    }

    @Test
    fun pushForASeriesTheServerDoesNotKnowOffersARetry() {
        startApp()
        val series = openPush<SeriesActivity>("dt_series", 999)
        val root = series.window.decorView
        findText(root, "Повторить")
    }
}

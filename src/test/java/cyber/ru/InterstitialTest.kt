package cyber.ru

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 59: from the seventh start of the app on, the main screen shows an interstitial, once a process. */
class InterstitialTest : AppTest() {

    @Test
    fun seventhStartShowsTheInterstitial() {
        repeat(6) {
            startApp()
            assertFalse("start ${it + 1}", App.instance.isInterstitialShown)
        }
        startApp()
        waitFor { App.instance.isInterstitialShown }
        assertTrue(App.instance.isInterstitialShown)
    }
}

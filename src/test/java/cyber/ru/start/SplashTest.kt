package cyber.ru.start

import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 1: the splash loads the ad unit ids and settings from the server, then opens the main screen. */
class SplashTest : AppTest() {

    @Test
    fun splashLoadsTheAdIdsAndOpensTheMainScreen() {
        val main = startApp()
        assertTrue(main is MainActivity)
        assertEquals("demo-interstitial-yandex", App.instance.settingsHolder.fullscreenId)
        assertEquals("demo-native-content-yandex", App.instance.settingsHolder.nativeAdsBigId)
    }

    @Test
    fun splashGoesOnWhenTheServerFails() {
        // The REST server is gone: its address now refuses connections.
        val closed = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        App.instance.preferences.appPrefs.edit().putString("url", "http://127.0.0.1:$closed/").commit()
        val main = startApp()
        assertTrue(main is MainActivity)
        assertEquals("R-M-XXXXXXX-3", App.instance.settingsHolder.fullscreenId)
    }
}

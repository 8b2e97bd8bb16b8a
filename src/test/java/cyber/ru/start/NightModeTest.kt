/*
 * Signs in, opens the main screen on the Profile tab, flips the night switch, then follows the
 * restart and checks the new screen's theme, the app's night flag, its tab and its switch.
 */
package cyber.ru.start

import androidx.appcompat.widget.SwitchCompat
import app.ui.MainFragment
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.activities.MainActivity
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.signedIn
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Job 50: the night-mode switch in the settings restarts the main screen in its night style, back on the Profile tab. */
class NightModeTest : AppTest() {

    @Test
    fun nightSwitchRestartsTheMainScreenInTheNightStyle() {
        signedIn()
        val day = startApp().openTab(R.id.tab_profile)
        // Day theme is asserted first, so the later night theme proves the switch changed it.
        assertEquals(R.style.AppCompatAppTheme, shadowOf(day).callGetThemeResId())

        clickText(day.window.decorView, "Ночная тема")
        // The switch finishes this screen instead of changing it in place; the new one is taken
        // from what it started.
        assertTrue(day.isFinishing)
        val night = follow<MainActivity>(day)
        assertTrue(App.instance.nightMode)
        assertEquals(R.style.AppCompatAppTheme_Night, shadowOf(night).callGetThemeResId())
        // Pager page 4 is the page openTab selected for the Profile tab, so the restart lands back
        // on it.
        val pager = night.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single().getBinding()!!.pager
        assertEquals(4, pager.currentItem)
        assertTrue(night.requireViewById<SwitchCompat>(R.id.scNight).isChecked)
    }
}

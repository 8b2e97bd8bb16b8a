package cyber.ru

import android.content.Intent
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.google.firebase.FirebaseApp
import cyber.ru.activities.ErrorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Job 50: every activity applies its day or night style from the night-mode setting. */
class NightModeTest : AppTest() {

    /** An activity of the app's own theme chain: the crash screen, opened as after a crash. */
    private fun themeOfScreen(): Int {
        val intent = Intent(RuntimeEnvironment.getApplication(), ErrorActivity::class.java)
            .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig())
        val activity = Robolectric.buildActivity(ErrorActivity::class.java, intent).setup().get()
        return shadowOf(activity).callGetThemeResId()
    }

    @Test
    fun dayByDefault() {
        assertEquals(false, App.instance.nightMode)
        assertEquals(R.style.SettingsTheme, themeOfScreen())
    }

    @Test
    fun nightSettingGivesTheNightStyleOnTheNextStart() {
        App.instance.preferences.defaultPrefs.edit().putBoolean("nightMode", true).commit()
        // The app starts again, as the process does after the setting is stored.
        FirebaseApp.clearInstancesForTest()
        App.instance.onCreate()
        assertEquals(true, App.instance.nightMode)
        assertEquals(R.style.SettingsTheme_Night, themeOfScreen())
    }
}

package cyber.ru.start

import android.app.Activity
import android.widget.RadioButton
import androidx.preference.PreferenceManager
import cyber.ru.AppTest
import cyber.ru.activities.LocaleActivity
import cyber.ru.clickText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import ru.cyber.R

/**
 * Job 55: the language picker. Nothing in the app starts LocaleActivity (an orphan), so it is
 * launched directly: Russian is checked; choosing English stores it and sets the recreate flag,
 * and the picker shows it checked when opened again; back returns RESULT_OK to the caller.
 */
class LocaleTest : AppTest() {

    @Test
    fun choosingEnglishStoresItAndAsksForARecreate() {
        val screen = Robolectric.buildActivity(LocaleActivity::class.java).setup().get()
        assertTrue(screen.findViewById<RadioButton>(R.id.rbRussia)!!.isChecked)
        clickText(screen.window.decorView, "English")
        val prefs = PreferenceManager.getDefaultSharedPreferences(screen)
        assertEquals("en", prefs.getString("Locale.Helper.Selected.Language", null))
        assertTrue(screen.recreate)
    }

    @Test
    fun reopenedAfterChoosingEnglishShowsEnglishChecked() {
        val first = Robolectric.buildActivity(LocaleActivity::class.java).setup().get()
        clickText(first.window.decorView, "English")
        val again = Robolectric.buildActivity(LocaleActivity::class.java).setup().get()
        assertTrue(again.findViewById<RadioButton>(R.id.rbEnglish)!!.isChecked)
    }

    @Test
    @Config(shadows = [ResultAtFinish::class])
    fun backReturnsOkToTheCaller() {
        val screen = Robolectric.buildActivity(LocaleActivity::class.java).setup().get()
        screen.onBackPressed()
        assertEquals(Activity.RESULT_OK, Shadow.extract<ResultAtFinish>(screen).resultCodeAtFinish)
    }
}

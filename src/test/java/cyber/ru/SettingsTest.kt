package cyber.ru

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cyber.ru.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import ru.cyber.R

/** Job 49: the settings screen lists its rows, shows the version and keeps the spoiler toggle. */
class SettingsTest : AppTest() {

    @Test
    fun settingsScreenShowsRowsAndStoresSpoilerToggle() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("Версия 3.6.3", activity.findViewById<TextView>(R.id.txtVersion)!!.text.toString())
        assertEquals("Уведомления", activity.findViewById<TextView>(R.id.txtNotification)!!.text.toString())
        // Nobody is signed in: no logout row.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ltLogout)!!.visibility)

        val spoilers = activity.findViewById<SwitchCompat>(R.id.scSpoilers)!!
        assertEquals(false, spoilers.isChecked)
        spoilers.performClick()
        assertTrue(App.instance.preferences.defaultPrefs.getBoolean("spoilers", false))
    }

    @Test
    fun signedInUserGetsTheLogoutRow() {
        App.instance.preferences.setUser("{\"id\":7,\"nick\":\"tester\"}")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ltLogout)!!.visibility)
    }
}

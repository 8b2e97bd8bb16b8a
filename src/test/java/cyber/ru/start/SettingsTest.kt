/*
 * Signs in, opens the Profile tab and checks the version row and the sign-out row, then taps Rate
 * and Invite and checks each started intent in turn.
 */
package cyber.ru.start

import android.content.Intent
import android.view.View
import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.openTab
import cyber.ru.signedIn
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Job 49: a signed-in user's Profile tab lists the settings rows and the version; Rate and Invite leave the app. */
class SettingsTest : AppTest() {

    @Test
    fun profileTabShowsTheSettingsWhoseRowsOpenTheStoreAndTheShareSheet() {
        signedIn()
        val main = startApp().openTab(R.id.tab_profile)
        val root = main.window.decorView
        findText(root, "Версия 3.6.3")
        // The user was signed in first, so the sign-out row is expected visible.
        assertEquals(View.VISIBLE, findText(root, "Выйти из аккаунта").visibility)

        clickText(root, "Оценить приложение")
        // Each nextStartedActivity call takes one intent, so the later call gets the share intent,
        // not this one.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=ru.cyber", store.dataString)

        clickText(root, "Пригласить друга")
        val share = shadowOf(main).nextStartedActivity
        // Invite goes through a chooser; the real send intent, with the text, sits inside its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Новости и матчи Dota 2: https://play.google.com/store/apps/details?id=ru.cyber", text)
    }
}

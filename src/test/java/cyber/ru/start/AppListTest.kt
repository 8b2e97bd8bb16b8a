/*
 * These tests cover the Our apps screen, which is reached from the profile tab. Each test signs
 * in, opens the profile tab, taps "Наши приложения" and follows the AppListActivity that the tap
 * started. The first test reads the RecyclerView of the fragment in R.id.container and checks the
 * store link that a tapped app starts. The second test rotates the screen and counts how often one
 * app's name is shown.
 */
package cyber.ru.start

import androidx.recyclerview.widget.RecyclerView
import cyber.ru.AppTest
import cyber.ru.applist.AppListActivity
import cyber.ru.clickText
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.shownCount
import android.view.ViewGroup
import cyber.ru.signedIn
import cyber.ru.startApp
import cyber.ru.turned
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/** Job 56: Settings → Our apps shows the server's sections of apps; a tapped app opens its store page. */
class AppListTest : AppTest() {

    @Test
    fun ourAppsShowsTheServersSectionsAndATappedAppOpensItsPage() {
        signedIn()
        val main = startApp().openTab(R.id.tab_profile)
        clickText(main.window.decorView, "Наши приложения")
        val apps = follow<AppListActivity>(main)
        val list = apps.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as RecyclerView
        // The list fills asynchronously. Both the adapter's two items and two laid-out children
        // are needed, because clickText works on the row views.
        waitFor { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(2, list.childCount)
        clickText(list, "Хоккей онлайн")
        // nextStartedActivity yields the intent that the tap started without running it, so the
        // Play store link can be read directly.
        val opened = shadowOf(apps).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=example.hockey", opened.dataString)
    }

    /** Turned while open, Our apps is built anew and still lists each app once. */
    @Test
    fun ourAppsTurnedListsEachAppOnce() {
        signedIn()
        val main = startApp().openTab(R.id.tab_profile)
        clickText(main.window.decorView, "Наши приложения")
        val apps = turned(follow<AppListActivity>(main))
        val container = apps.findViewById<ViewGroup>(R.id.container)!!
        // The wait requires every RecyclerView in the container to show its two rows. A list built
        // twice by the rotated screen would then be fully laid out, and it would show up in the
        // count below.
        waitFor { container.childCount > 0 && (0 until container.childCount).all { (container.getChildAt(it) as RecyclerView).childCount == 2 } }
        // shownCount spans the whole window, so 1 means the app's name appears once across every
        // list on screen.
        assertEquals(1, shownCount(apps.window.decorView, "Хоккей онлайн"))
    }
}

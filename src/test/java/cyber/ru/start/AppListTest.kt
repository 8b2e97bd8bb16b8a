package cyber.ru.start

import androidx.recyclerview.widget.RecyclerView
import cyber.ru.AppTest
import cyber.ru.applist.AppListActivity
import cyber.ru.clickText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.signedIn
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cyber.R

/** Job 56: Settings → Our apps shows one block per section of the apps list the server sends. */
class AppListTest : AppTest() {

    @Test
    fun ourAppsShowsTheServersSections() {
        signedIn()
        val main = startApp().openTab(R.id.tab_profile)
        clickText(main.window.decorView, "Наши приложения")
        val apps = follow<AppListActivity>(main)
        val list = apps.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as RecyclerView
        waitFor { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(2, list.childCount)
    }
}

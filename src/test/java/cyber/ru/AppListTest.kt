package cyber.ru

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cyber.ru.applist.AppListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.cyber.R

/** Job 56: "Our apps" shows one block per section of the apps list the server sends. */
class AppListTest : AppTest() {

    @Test
    fun ourAppsShowsTheServersSections() {
        val activity = Robolectric.buildActivity(AppListActivity::class.java).setup().get()
        val list = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as RecyclerView
        val deadline = System.currentTimeMillis() + 5000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, list.adapter!!.itemCount)
    }
}

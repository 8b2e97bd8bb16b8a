package cyber.ru

import app.ui.FeedListFragment
import app.ui.MainFragment
import app.ui.StreamListFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cyber.R

/** Job 3: the app opens on the News tab, and the bottom bar switches the pages. */
class MainShellTest : AppTest() {

    @Test
    fun startShowsNewsAndTheBottomBarSwitchesToStreams() {
        val main = startApp()
        assertTrue((main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()).getCurrentFragment() is FeedListFragment)
        main.openTab(R.id.tab_stream_list)
        assertTrue((main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()).getCurrentFragment() is StreamListFragment)
    }
}

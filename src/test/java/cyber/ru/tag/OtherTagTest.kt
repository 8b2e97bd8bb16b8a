package cyber.ru.tag

import android.view.View
import cyber.ru.AppTest
import cyber.ru.activities.OtherTagActivity
import cyber.ru.findText
import cyber.ru.follow
import cyber.ru.openTab
import cyber.ru.rowOf
import cyber.ru.startApp
import org.junit.Test
import ru.cyber.R

/** Job 23: a streamer who is no team's player opens the generic tag page with the tag's news. */
class OtherTagTest : AppTest() {

    @Test
    fun streamersAvatarOpensHisTagPageWithHisNews() {
        val main = startApp().openTab(R.id.tab_stream_list)
        rowOf(findText(main.window.decorView, "StreamKing: шоу-матч")).requireViewById<View>(R.id.imgPlayer).performClick()
        val page = follow<OtherTagActivity>(main)
        val root = page.window.decorView
        findText(root, "StreamKing")
        findText(root, page.getString(R.string.tag_type_person) + "  |  Dota 2")
        findText(root, "StreamKing проведёт шоу-матч")
    }
}

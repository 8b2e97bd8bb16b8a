package cyber.ru.start

import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.SpoilerPrefs
import app.common.Spoilers
import cyber.ru.App
import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.currentPage
import cyber.ru.scrollToText
import cyber.ru.openTab
import cyber.ru.signedIn
import cyber.ru.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.cyber.R

/** Job 51: with "Скрывать счёт" on in the settings, the next start covers the calendar's scores until one is tapped. */
class SpoilersTest : AppTest() {

    private val prefs get() = App.instance.preferences.defaultPrefs

    /** What a process start reads into Spoilers (an object, which Robolectric keeps between tests). */
    private fun processStart() {
        Spoilers.enabled = prefs.getBoolean("spoilers", false)
        Spoilers.revealedIds = prefs.getStringSet("spoilers_list", emptySet())!!
    }

    @Before
    fun freshProcess() = processStart()

    private fun shown(root: View, id: Int): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (v.id == id && v.isShown) found += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Whether [cover] lies over all of [score]: drawn after it, on an opaque ground. */
    private fun hides(cover: View, score: View): Boolean {
        fun bounds(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val parent = cover.parent as ViewGroup
        return cover.isShown && bounds(cover).contains(bounds(score)) && parent.indexOfChild(cover) > parent.indexOfChild(score) &&
            cover.background?.opacity == PixelFormat.OPAQUE
    }

    /** The Matches tab's card of the data set's live series 1007 (its odds line 1.95), scrolled to. */
    private fun liveSeriesCard(): View {
        var card: View = scrollToText(startApp().openTab(R.id.tab_match_list).currentPage(), "1.95")
        while (card.id != R.id.card) card = card.parent as View
        return card
    }

    @Test
    fun spoilerModeCoversTheScoresUntilTapped() {
        signedIn()
        clickText(startApp().openTab(R.id.tab_profile).window.decorView, "Скрывать счёт")
        assertTrue(prefs.getBoolean("spoilers", false))

        processStart()
        val root = liveSeriesCard()
        val cover = shown(root, R.id.vSpoiler).first()
        val score = (cover.parent as ViewGroup).requireViewById<TextView>(R.id.txtScore)
        assertTrue(score.text.isNotEmpty() && hides(cover, score))
        cover.performClick()
        assertEquals(View.GONE, cover.visibility)
        assertTrue(score.isShown)
        assertEquals(1, Spoilers.revealedIds.size)
        assertEquals(Spoilers.revealedIds, SpoilerPrefs._spoilersList)
    }

    @Test
    fun withoutSpoilerModeTheScoresAreShown() {
        val root = liveSeriesCard()
        assertTrue(shown(root, R.id.txtScore).isNotEmpty())
        assertTrue(shown(root, R.id.vSpoiler).isEmpty())
    }
}

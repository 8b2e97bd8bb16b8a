package cyber.ru.start

import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.shownDialog
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Job 4: the server's info notice is shown on the main screen once; the update notice for other builds is not. */
class NoticeDialogTest : AppTest() {

    private fun texts(v: android.view.View): List<String> =
        (if (v is android.widget.TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
            (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())

    @Test
    fun infoNoticeIsShownOnceAtStart() {
        startApp()
        waitFor { shownDialog() != null }
        val dialog = shownDialog()!!
        findText(dialog.window!!.decorView, "Добро пожаловать! Это тестовый сервер.")
        // The server's update notice is for builds 100..120, not this one: no "Обновить" button.
        assertFalse(texts(dialog.window!!.decorView).contains("Обновить"))
        clickText(dialog.window!!.decorView, "ОК")
        assertFalse(dialog.isShowing)

        // The next start shows the same notice no more.
        startApp()
        waitFor { shownDialog() != null }
        assertNull(shownDialog())
    }
}

package cyber.ru.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cyber.ru.AppTest
import cyber.ru.clickText
import cyber.ru.findText
import cyber.ru.startApp
import cyber.ru.waitFor
import org.junit.Test

class DbgTest : AppTest() {
    fun dump(v: View, out: MutableList<String>) {
        if (v is TextView && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), out)
    }
    @Test
    fun dbg() {
        timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { println("TIMBER $tag $message") }
        })
        val main = startApp()
        val root = main.window.decorView
        findText(root, "100 голосов")
        clickText(root, "Red Comet")
        val end = System.currentTimeMillis() + 3000
        waitFor { System.currentTimeMillis() > end }
        val out = ArrayList<String>(); dump(root, out); println("TEXTS " + out)
    }
}

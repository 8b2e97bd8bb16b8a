/*
 * WebView that calls a registered Refreshable each time it is invalidated while its content height
 * is above 8.
 */
package cyber.ru.ui.other

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import image.transform.Refreshable

class CustomWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    /**
     * Stays null until setView is called, and until then invalidate only redraws.
     */
    private var viewInterface: Refreshable? = null

    override fun invalidate() {
        super.invalidate()

        if (contentHeight > 8) {
            viewInterface?.refresh()
        }
    }

    fun setView(viewInterface: Refreshable) {
        this.viewInterface = viewInterface
    }
}

package cyber.ru.ui.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayout
import io.github.inflationx.calligraphy3.TypefaceUtils

class CustomTabLayout(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {

    private var typeface: Typeface

    init {
        // loads the tab font once and keeps it in Calligraphy's shared cache, keyed by its path,
        // so any view using "fonts/play_regular.ttf" reuses this typeface.
        typeface = TypefaceUtils.load(this.context.assets, "fonts/play_regular.ttf") ?: Typeface.DEFAULT
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, selected: Boolean) {
        super.addTab(tab, position, selected)

        // Depends on TabLayout's view tree: child 0 holds the tab views, and each tab view has its
        // text at index 1. If that tree differs, these casts throw.
        val root = getChildAt(0) as ViewGroup
        // tab.position is read after super.addTab, which assigns it.
        val view = root.getChildAt(tab.position) as ViewGroup
        val textView = view.getChildAt(1) as AppCompatTextView
        textView.setTypeface(typeface, Typeface.NORMAL)
    }
}

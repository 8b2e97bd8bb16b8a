package app.extensions

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.popup.PopupContent
import ru.cyber.R

/**
 * Shows the one-time hint of a series row with video under this view: for a live series that a
 * tap plays the stream, otherwise that a tap plays the recording. A tap outside closes it; then
 * content, if given, is told.
 */
fun View.showPopup(isLive: Boolean, content: PopupContent?) {
    val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
    val text = TextView(context).apply {
        setText(if (isLive) R.string.calendar_live_popup else R.string.calendar_highlight_popup)
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER
    }
    val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popup.setBackgroundDrawable(ColorDrawable(context.getColor(R.color.colorActive)))
    popup.isOutsideTouchable = true
    popup.setOnDismissListener { content?.onDismiss() }
    popup.showAsDropDown(this)
}

/*
 * Sizes, styles and focuses a modal dialog's window for the DialogBehavior interface.
 * applyWindowLayout fits the window to the screen minus margins taken from dimension resources,
 * applyBackground paints the layout with a rounded solid-colour drawable, and inflateBaseLayout
 * creates the root view group from the base layout. focusButtons posts a focus request to the
 * button's message queue, so the request runs later rather than during the current call. The
 * object holds no state, so its methods can be called in any order.
 */
package dialogs

import actions.getButton
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout
import extensions.isVisible
import kotlin.math.min
import ru.cyber.R

object DialogWindowHelper : DialogBehavior {

    fun getThemeStyle(isDark: Boolean): Int {
        return if (isDark) R.style.MD_Dark else R.style.MD_Light
    }

    /**
     * Only one button is focused: the early return stops the positive button from taking focus
     * after the negative one, and when neither is visible nothing is posted.
     */
    override fun focusButtons(dialog: ModalDialog) {
        val negativeButton = dialog.getButton(ButtonType.NEGATIVE)
        if (negativeButton.isVisible()) {
            negativeButton.post(NegativeButtonFocusRunnable(negativeButton))
            return
        }
        val positiveButton = dialog.getButton(ButtonType.POSITIVE)
        if (positiveButton.isVisible()) {
            positiveButton.post(PositiveButtonFocusRunnable(positiveButton))
        }
    }

    override fun applyWindowLayout(context: Context, window: Window, view: DialogLayout, maxWidth: Int?) {

        // A max width of 0 leaves the window untouched
        if (maxWidth == 0) {
            return
        }

        window.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Without a window manager the soft-input mode is still set, but the sizes are left as
            // they are.
            windowManager?.let { windowManager ->
                val resources = context.resources
                val windowSize = Point().also { windowManager.defaultDisplay.getSize(it) }.let {
                    Pair(it.x, it.y)
                }
                val windowWidth = windowSize.first
                // The vertical margin is taken off both the top and the bottom, and the result
                // caps the layout's height, not the window's.
                val windowHeight = windowSize.second - 2 * resources.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin)
                val windowInsetHorizontal = 2 * resources.getDimensionPixelSize(R.dimen.md_dialog_horizontal_margin)
                val availableWidth = windowWidth - windowInsetHorizontal
                view.setMaxHeight(windowHeight)

                // The copy is assigned back through the attributes setter, which is what pushes
                // the new width to the window.
                val attrs = WindowManager.LayoutParams()
                attrs.copyFrom(attributes)
                // Example: a 1080 px wide screen with a 16 px horizontal margin leaves 1048 px. A
                // null maxWidth with a 560 px default gives the window 560 px, and a maxWidth of
                // 1200 is cut to 1048.
                attrs.width = min(
                        maxWidth ?: resources.getDimensionPixelSize(R.dimen.md_dialog_max_width),
                        availableWidth
                )
                attributes = attrs
            }
        }

    }

    override fun onDismiss() {

    }

    fun applyBackground(view: DialogLayout, color: Int, radius: Float) {
        view.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        view.background = GradientDrawable().also {
            it.cornerRadius = radius
            it.setColor(color)
        }
    }

    override fun onShow(dialog: ModalDialog) = Unit

    /**
     * With a null parent, root layout parameters in the XML are not applied; the annotation
     * silences the lint warning about that.
     */
    @SuppressLint("InflateParams")
    fun inflateBaseLayout(
        creatingContext: Context,
        window: Window,
        inflater: LayoutInflater,
        dialog: ModalDialog
    ): ViewGroup {

        return inflater.inflate(
                R.layout.md_dialog_base,
                null,
                false
        ) as ViewGroup

    }

    private class PositiveButtonFocusRunnable internal constructor(private val button: DialogActionButton) : Runnable {

        override fun run() {
            button.requestFocus()
        }
    }

    private class NegativeButtonFocusRunnable internal constructor(private val button: DialogActionButton) : Runnable {

        override fun run() {
            button.requestFocus()
        }
    }
}

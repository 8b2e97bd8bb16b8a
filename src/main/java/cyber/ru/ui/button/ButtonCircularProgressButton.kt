/*
 * Swaps a button's label for a spinning CircularProgressDrawable while progress lies in 1..99. The
 * setter acts only when progress crosses between idle and busy, saving text colors on entry and
 * restoring them on exit, and onDraw paints the wheel centred over the hidden text.
 */
package cyber.ru.ui.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * A button that turns into a spinning wheel while its request runs. Callers set [progress]: 0 is
 * the plain button; 1 to 99 (they pass 50) hides the text and spins the wheel in its place.
 */
class ButtonCircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    private val wheel = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        // With the button as callback, each animation frame's invalidateSelf reaches the view;
        // verifyDrawable must accept the wheel for that redraw to happen.
        callback = this@ButtonCircularProgressButton
    }

    private var idleTextColors = textColors

    var progress: Int = 0
        set(value) {
            val wasIdle = field !in 1..99
            field = value
            if (value in 1..99) {
                // Going from 0 to 50 saves the colors and starts the wheel; 50 to 70 changes
                // nothing; 70 to 100 or 0 stops it.
                if (wasIdle) {
                    idleTextColors = textColors
                    setTextColor(Color.TRANSPARENT)
                    wheel.setColorSchemeColors(idleTextColors.defaultColor)
                    wheel.start()
                }
            } else if (!wasIdle) {
                wheel.stop()
                setTextColor(idleTextColors)
            }
            invalidate()
        }

    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        who === wheel || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress in 1..99) {
            val size = (height - paddingTop - paddingBottom).coerceAtLeast(0)
            val left = (width - size) / 2
            val top = (height - size) / 2
            wheel.setBounds(left, top, left + size, top + size)
            wheel.draw(canvas)
        }
    }
}

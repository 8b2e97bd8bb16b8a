/*
 * Text view that, when built from XML, sets compound drawables from the CustomTextView styleable
 * and then builds its background. It first applies an optional drawable resource, then a stroke
 * and a fill when that background is a GradientDrawable, in that order so both land on the newly
 * set drawable.
 */
package cyber.ru.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.content.res.AppCompatResources
import ru.cyber.R

class CustomTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    init {
        attrs?.let {
            setCompoundDrawables(it)

            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomTextView)

            val backgroundColor = typedArray.getColor(0, Color.WHITE)
            val strokeColor = typedArray.getColor(1, Color.WHITE)
            // -1 means the attribute is absent, which keeps the current background.
            val drawableResId = typedArray.getResourceId(2, -1)

            if (drawableResId != -1) {
                background = AppCompatResources.getDrawable(context, drawableResId)
            }

            // Color.WHITE is 0xFFFFFFFF, which equals -1 as an Int, so the white default and an
            // explicit white both skip this block and the fill check below.
            if (strokeColor != -1) {
                val drawable = background

                if (drawable is GradientDrawable) {
                    // The stroke is one dp from the system density, truncated to whole pixels, so
                    // density 2.75 gives a 2 pixel stroke.
                    drawable.setStroke((1 * Resources.getSystem().displayMetrics.density).toInt(), strokeColor)
                }

                background = drawable
            }

            if (backgroundColor != -1) {
                var drawable = background

                if (drawable is GradientDrawable) {
                    drawable.setColor(backgroundColor)
                }

                background = drawable
            }

            typedArray.recycle()
        }
    }

    /**
     * Indices 3 to 6 give bottom, left, right and top; a missing attribute returns null and leaves
     * that side without a drawable.
     */
    private fun setCompoundDrawables(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)

        val leftDrawable = typedArray.getDrawable(4)
        val rightDrawable = typedArray.getDrawable(5)
        val bottomDrawable = typedArray.getDrawable(3)
        val topDrawable = typedArray.getDrawable(6)

        setCompoundDrawablesWithIntrinsicBounds(
            leftDrawable,
            topDrawable,
            rightDrawable,
            bottomDrawable
        )

        typedArray.recycle()
    }
}

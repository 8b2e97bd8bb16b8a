/*
 * Edit text that, when built from XML attributes, fills a GradientDrawable background with the
 * color from the CustomTextView styleable.
 */
package cyber.ru.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ru.cyber.R

class CustomEditText(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    init {
        // With null attrs, as when the view is created in code, the background is left unchanged.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomTextView)

            // Index 0 of R.styleable.CustomTextView is the background color, defaulting to white.
            val backgroundColor = typedArray.getColor(0, Color.WHITE)
            val drawable = background

            // Only a GradientDrawable background is recolored; any other drawable type keeps its
            // own look.
            if (drawable is GradientDrawable) {
                drawable.setColor(backgroundColor)
            }

            background = drawable

            typedArray.recycle()
        }
    }
}

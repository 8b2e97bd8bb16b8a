package drawable

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * A drawable resource shown as is, whose animation (an animated vector or a frame animation)
 * start and stop run; a resource that does not animate just shows.
 */
class AnimatedDrawable private constructor(private val drawable: Drawable) :
    LayerDrawable(arrayOf(drawable)), Animatable {

    override fun start() {
        (drawable as? Animatable)?.start()
    }

    override fun stop() {
        (drawable as? Animatable)?.stop()
    }

    override fun isRunning(): Boolean = (drawable as? Animatable)?.isRunning == true

    companion object {
        @JvmStatic
        fun create(context: Context, @DrawableRes id: Int): AnimatedDrawable? =
            ContextCompat.getDrawable(context, id)?.let { AnimatedDrawable(it) }
    }
}

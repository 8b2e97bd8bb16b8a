/*
 * Animation listener that sets the given view to GONE when the animation ends, so a hide animation
 * leaves it out of layout.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

class HideOnEndListener(view: LinearLayout) : Animation.AnimationListener {

    private val view: View

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    init {
        this.view = view
    }
}

/*
 * Animation listener that sets the given view to VISIBLE when the animation ends; start and repeat
 * events are ignored.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

class ShowOnEndListener(view: LinearLayout) : Animation.AnimationListener {

    private val view: View

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    init {
        this.view = view
    }
}

/*
 * Animation listener that sets the given layout to GONE once the animation it is attached to ends.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

class HideViewOnAnimationEnd(private val view: LinearLayout) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {

    }
}

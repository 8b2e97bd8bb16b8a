/*
 * Animation listener that makes the given layout visible only when its animation ends, leaving it
 * unchanged while the animation runs.
 */
package app.ui

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

class ShowViewOnAnimationEnd(private val view: LinearLayout) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}

package app.series.ui

import android.view.View
import androidx.transition.Transition
import cyber.ru.series.NewSeriesActivity
import app.ui.MatchChatFragment2 as NewMatchFragment

/**
 * Слушатель окончания анимации, вызывает запуск нового фрагмента
 *
 * @param activity активити с фрагментом
 * @param firstValue первое значение для нового фрагмента
 * @param secondValue второе значение для нового фрагмента
 */
class NewSeriesTransitionListener(
    private val activity: NewSeriesActivity,
    private val firstValue: String,
    private val secondValue: String
) : Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
        // Detach first so this one-shot listener does not fire again on a later transition of the
        // same set.
        activity.transitionSet.removeListener(this)
        // Stream visibility is read when the animation ends, not when the listener is created.
        activity.showRootFragment(
            NewMatchFragment.newInstance(
                firstValue,
                secondValue,
                activity.binding.ltStream.visibility == View.VISIBLE
            )
        )
    }

    override fun onTransitionPause(transition: Transition) {
        //ignored
    }

    override fun onTransitionResume(transition: Transition) {
        //ignored
    }

    /**
     * A cancelled transition shows no fragment and leaves the listener attached.
     */
    override fun onTransitionCancel(transition: Transition) {
        //ignored
    }

    override fun onTransitionStart(transition: Transition) {
        //ignored
    }
}

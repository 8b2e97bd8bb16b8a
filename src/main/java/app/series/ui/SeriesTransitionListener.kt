/*
 * When an activity transition ends, opens a match fragment for the given match id as the
 * activity's root fragment; other transition events are ignored.
 */
package app.series.ui

import android.os.Bundle
import android.view.View
import androidx.transition.Transition
import cyber.ru.series.SeriesActivity
import app.ui.MatchChatFragment as MatchFragment

/**
 * Слушатель окончания анимации, вызывает запуск нового фрагмента
 *
 * @param activity активити с фрагментом
 * @param matchId идентификатор матча
 */
class SeriesTransitionListener(
    private val activity: SeriesActivity,
    private val matchId: Int
) : Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
        activity.animatorFactory.removeListener(this)
        // The fragment is flagged small when the activity's stream layout is visible at the moment
        // the transition ends.
        val isSmallForMatch = activity.binding.ltStream.visibility == View.VISIBLE
        val fragment = MatchFragment()
        // Arguments travel under the keys match_id and is_small_for_match, which the fragment has
        // to read with the same names.
        fragment.arguments = Bundle().apply {
            putInt("match_id", matchId)
            putBoolean("is_small_for_match", isSmallForMatch)
        }
        activity.showRootFragment(fragment)
    }

    override fun onTransitionPause(transition: Transition) {
        //ignored
    }

    override fun onTransitionResume(transition: Transition) {
        //ignored
    }

    override fun onTransitionCancel(transition: Transition) {
        //ignored
    }

    override fun onTransitionStart(transition: Transition) {
        //ignored
    }
}

/*
 * Adapts a dialog list selection into a call that passes the chosen index and the activity's
 * seriesModel to shareStreamMatch.
 */
package cyber.ru.series

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog as f_2

class NewSeriesChoiceListener(
    private val activity: NewSeriesActivity
): Function3<f_2, Int, CharSequence, Unit> {

    override fun invoke(dialog: f_2, id: Int, text: CharSequence) {
        activity.shareStreamMatch(id, activity.seriesModel)
    }
}

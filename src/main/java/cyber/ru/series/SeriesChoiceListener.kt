/*
 * Turns a dialog list selection into an openStream call with the picked index and the activity's
 * currentModel.
 */
package cyber.ru.series

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog as f_2

class SeriesChoiceListener(
    private val activity: SeriesActivity
): Function3<f_2, Int, CharSequence, Unit> {

    override fun invoke(dialog: f_2, id: Int, text: CharSequence) {
        activity.openStream(id, activity.currentModel)
    }
}

package cyber.ru.series

import com.afollestad.materialdialogs.MaterialDialog

class SeriesChoiceListener(
    private val activity: SeriesActivity
): Function3<MaterialDialog, Int, CharSequence, Unit> {

    /**
     * Dialog and text are ignored. currentModel is read at selection time.
     */
    override fun invoke(dialog: MaterialDialog, id: Int, text: CharSequence) {
        activity.openStream(id, activity.currentModel)
    }
}

package cyber.ru.series

import com.afollestad.materialdialogs.MaterialDialog

class NewSeriesChoiceListener(
    private val activity: NewSeriesActivity
): Function3<MaterialDialog, Int, CharSequence, Unit> {

    /**
     * Dialog and text are ignored. The model is read from the activity when the choice is made.
     */
    override fun invoke(dialog: MaterialDialog, id: Int, text: CharSequence) {
        activity.shareStreamMatch(id, activity.seriesModel)
    }
}

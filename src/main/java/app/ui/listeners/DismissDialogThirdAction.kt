package app.ui.listeners

class DismissDialogThirdAction(private val dialog: r1.f_2) : (r1.f_2) -> Unit {

    /**
     * Ignores the argument and dismisses the dialog given at construction.
     */
    override fun invoke(it: r1.f_2) {
        dialog.dismiss()
    }
}

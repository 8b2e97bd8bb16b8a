package app.calendar3

import app.utils.AppUtils.Companion.openUrl

/**
 * Opens a clicked link string through openUrl on the fragment's context; requireContext throws if
 * the fragment is not attached.
 */
class LinkClickHandler(private val fragment: TournamentListFragment) : Function1<String, Unit> {

    override fun invoke(link: String) {
        fragment.requireContext().openUrl(link)
    }

}

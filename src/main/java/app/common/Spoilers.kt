/*
 * Shows or hides spoiler cover views and records revealed spoiler ids, caching both settings from
 * SpoilerPrefs in fields shared by all callers.
 */
package app.common

import android.view.View
import app.ui.listeners.MultiClickListener
import cyber.ru.ui.widget.CustomImageView

object Spoilers {

    /**
     * Read once when the object loads; later stored changes are not picked up.
     */
    @JvmField
    var enabled: Boolean = SpoilerPrefs._spoilers

    @JvmField
    var revealedIds: Set<String> = SpoilerPrefs._spoilersList

    @JvmStatic
    fun bindSpoiler(spoilerId: Int, view: CustomImageView, analyticsValue: String) {
        view.visibility = if (enabled && !revealedIds.contains(spoilerId.toString())) View.VISIBLE else View.GONE
        view.setOnClickListener(SpoilerClickListener(spoilerId, view, analyticsValue))
    }

    @JvmStatic
    fun bindSpoilerById(view: CustomImageView, id: String, extra: String) {
        view.visibility = if (enabled && !revealedIds.contains(id)) View.VISIBLE else View.GONE
        view.setOnClickListener(MultiClickListener(id, extra, view, 1))
    }

    @JvmStatic
    fun markRevealed(spoilerId: Int) {
        // A new set replaces the old one, so sets handed out earlier stay unchanged; the view
        // itself is not hidden here.
        val set = HashSet(revealedIds).apply { add(spoilerId.toString()) }
        revealedIds = set
        SpoilerPrefs._spoilersList = set
    }

}

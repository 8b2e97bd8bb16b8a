package app.util.dispatch

import cyber.ru.activities.PreviewActivity
import io.reactivex.functions.Consumer
import metrics.Count
import metrics.Position

/**
 * Kind 12 of CallbackDispatcher as its own consumer (the dispatcher stays out of the build: its
 * other kinds are library internals): on the app's event stream, a Count marks the previewed
 * series as a favourite and a Position as not one, and the preview's favourite icon follows.
 */
class PreviewFavoriteConsumer(private val activity: PreviewActivity) : Consumer<Any> {
    override fun accept(obj: Any) {
        if (obj is Count) {
            activity.binding.imgFavorites.setImageResource(activity.activeIconRes)
        }
        if (obj is Position) {
            activity.binding.imgFavorites.setImageResource(activity.inactiveIconRes)
        }
    }
}

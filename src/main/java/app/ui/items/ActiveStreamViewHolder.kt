/*
 * Holds one active-stream row and forwards taps on its preview, favorites and player images to
 * onSeriesRemoved, onSeriesAdded and onSeriesUpdated in that order, passing this holder.
 * favoritesIcon looks up the favorites view by id.
 */
package app.ui.items

import android.view.View
import android.widget.ImageView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemActiveStreamBinding
import listener.SeriesListener
import app.model.ActiveStreamModel
import ru.cyber.R

class ActiveStreamViewHolder(view: View, callback: SeriesListener, val favoriteIds: Set<String>?) : BaseViewHolder<ActiveStreamModel>(view) {

	val binding by viewBinding(ItemActiveStreamBinding::bind)
	val favoritesIcon: ImageView = view.findViewById(R.id.imgFavorites)!!

	init {
		binding.imgPreview.setOnClickListener { callback.onSeriesRemoved(this) }
		binding.imgFavorites.setOnClickListener { callback.onSeriesAdded(this) }
		binding.imgPlayer.setOnClickListener { callback.onSeriesUpdated(this) }
	}
}

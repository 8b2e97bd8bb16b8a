/*
 * Holds a player row bound through PlayerItemBinding and routes its taps to two callbacks from the
 * adapter. The adapter must assign player when binding, since both click handlers do nothing while
 * it is null. Photo loads can use requestOptions, which crops to a circle over a player
 * placeholder.
 */
package app.ui.items

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.binding.PlayerItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import cyber.ru.model.NewPlayerModel
import image.transform.CircleCropTransformation
import ru.cyber.R
import image.transform.CircleCropTransformation as CircleCropTransform

class NewPlayerViewHolder(view: View,
                          playerClickListener: ((String) -> Unit),
                          favoriteClickListener: ((ImageView, Int, String) -> Unit)) : BaseViewHolder<NewPlayerModel>(view) {

    val binding by viewBinding { PlayerItemBinding.bind(it.itemView) }

    /**
     * Created on first read and then reused for every load in this holder.
     */
    private val placeholderOptions by lazy {
        RequestOptions().transform(CircleCropTransform())
            .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.placeholder_player))
    }

    /** The circle crop with the player placeholder, for adapters that load the photo. */
    val requestOptions: RequestOptions get() = placeholderOptions

    var player: NewPlayerModel? = null
    var favoriteIds: Set<String>? = null

    init {
        binding.containerLayout.setOnClickListener {
            player?.let { playerClickListener(it.id) }
        }
        binding.imgFavorites.setOnClickListener {
            // Passes the star view and the current adapter position, which is -1 if the row no
            // longer has a position.
            player?.let { favoriteClickListener(binding.imgFavorites, adapterPosition, it.id) }
        }
    }
}

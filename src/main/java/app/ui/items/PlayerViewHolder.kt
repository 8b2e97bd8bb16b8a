/*
 * Holds a player row and forwards taps to an ItemListener by adapter position. Tapping the
 * container calls onIndex, and tapping the favorite star calls onItem with this holder. It also
 * keeps a circle-crop placeholder option for photo loads.
 */
package app.ui.items

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.binding.PlayerItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import cyber.ru.model.PlayerModel
import image.transform.CircleCropTransformation
import listener.ItemListener
import ru.cyber.R
import image.transform.CircleCropTransformation as CircleCropTransform

class PlayerViewHolder(itemView: View, callback: ItemListener) : BaseViewHolder<PlayerModel>(itemView)
{
    val favoriteImage: ImageView = itemView.findViewById(R.id.imgFavorites)!!

    val binding by viewBinding { PlayerItemBinding.bind(it.itemView) }

    val placeholderOptions by lazy {
        RequestOptions().transform(CircleCropTransform())
            .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.placeholder_player))
    }

    var favoriteIds: Set<String>? = null

    init {
        // adapterPosition is read at tap time, so it reflects moves since binding and is -1 when
        // the row has no position.
        binding.containerLayout.setOnClickListener { callback.onIndex(adapterPosition) }
        binding.imgFavorites.setOnClickListener { callback.onItem(this, adapterPosition) }
    }

}

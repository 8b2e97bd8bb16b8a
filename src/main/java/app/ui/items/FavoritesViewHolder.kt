/*
 * Holds a favourites row and sends its taps to two callbacks. The favourite icon reports the icon
 * view with the current item's tagId and id, and a tap on the whole row reports only the id.
 * currentItem must be assigned before any tap, or the lateinit access throws.
 */
package app.ui.items

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.model.NewFavoritesModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import cyber.ru.databinding.ItemFavoritesListBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransform

class FavoritesViewHolder(
    view: View,
    changeFavoriteClickListener : ((view : ImageView, index : Int, tag : String) -> Unit)?,
    contentClickListener : (tag : String) -> Unit,
    isCircle : Boolean,
    @DrawableRes placeholder : Int
) : BaseViewHolder<NewFavoritesModel>(view) {
    private val bindingDelegate = viewBinding(ItemFavoritesListBinding::bind)
    val binding by bindingDelegate
    lateinit var currentItem: NewFavoritesModel
    /**
     * Built on first use, then reused for every later load in this holder.
     */
    val glideOptions by lazy {
            val ctx = view.context
            // 38dp converted to pixels with the system display density, for example 38 × 2.0 = 76
            // px, and used as the override size.
            val h = (38 * Resources.getSystem().displayMetrics.density).toInt()
            RequestOptions().placeholder(ContextCompat.getDrawable(ctx, placeholder))
                .override(h)
                .apply {
                // The circle crop is added only when the holder was built with isCircle.
                if (isCircle)
                    transform(CircleCropTransform())
            }
        }

    init {
        binding.imgFavorites.setOnClickListener {
            changeFavoriteClickListener?.invoke(binding.imgFavorites, currentItem.tagId, currentItem.id)
        }
        view.setOnClickListener {
            contentClickListener(currentItem.id)
        }
    }
}

package app.ui.items

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.click.ActionClickListener
import app.model.NewFavoritesModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import cyber.ru.databinding.ItemFavoritesListBinding
import image.transform.CircleCropTransform

class FavoritesViewHolder(
    view: View,
    changeFavoriteClickListener : (view : ImageView, index : Int, tag : String) -> Unit,
    contentClickListener : (tag : String) -> Unit,
    isCircle : Boolean,
    @DrawableRes placeholder : Int
) : BaseViewHolder<NewFavoritesModel>(view) {
    private val bindingDelegate = viewBinding(ItemFavoritesListBinding::bind)
    private val binding by bindingDelegate
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var currentItem: NewFavoritesModel
    private val glideOptions by lazy {
            val ctx = view.context
            // Images are requested as a 38dp square in pixels. At density 3 that is 114 px.
            val h = (38 * Resources.getSystem().displayMetrics.density).toInt()
            RequestOptions().placeholder(ContextCompat.getDrawable(ctx, placeholder))
                .override(h)
                .apply {
                // Only circle lists crop. Otherwise no transform is applied.
                if (isCircle)
                    transform(CircleCropTransform())
            }
        }

    init {
        // The icon has its own listener, so a tap on it is handled there and does not fire the
        // row's listener.
        binding.imgFavorites.setOnClickListener(
            ActionClickListener(
                this,
                changeFavoriteClickListener
            )
        )
        view.setOnClickListener(
            ActionClickListener(
                this,
                contentClickListener
            )
        )
    }
}

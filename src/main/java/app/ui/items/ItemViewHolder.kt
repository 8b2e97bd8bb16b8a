/*
 * Exposes an item row's view binding and Glide placeholder options. The adapter then binds the
 * data and picture into the row.
 */
package app.ui.items

import android.view.View
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import cyber.ru.databinding.ItemItemListBinding
import cyber.ru.model.ItemModel
import ru.cyber.R

class ItemViewHolder(view: View) : BaseViewHolder<ItemModel>(view) {
    private val bindingDelegate = viewBinding(ItemItemListBinding::bind)
    private val binding by bindingDelegate
    /** The row's views, for the adapter that binds the picture (ItemListAdapter). */
    val viewBinding: ItemItemListBinding get() = binding
    /**
     * Created eagerly in the constructor, so the placeholder drawable is fetched once per holder,
     * not on every load.
     */
    val requestOptions = RequestOptions().placeholder(ContextCompat.getDrawable(view.context, R.drawable.ic_placeholder_item))
}

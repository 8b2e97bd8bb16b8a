/*
 * Holds a row whose root view is a single ImageView, binding it lazily and keeping Glide options
 * that show an item placeholder while an image loads.
 */
package app.ui.items

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cyber.ru.model.NewItemModel
import app.ui.binding.ImagePairBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.RequestOptions
import ru.cyber.R

class NewItemViewHolder(view: View) : BaseViewHolder<NewItemModel>(view) {

    val binding by viewBinding {
        val rootView = it.itemView ?: throw NullPointerException("rootView")
        // The cast throws ClassCastException if the row layout's root is not an ImageView.
        val image = rootView as ImageView
        ImagePairBinding(image, image)
    }

    val requestOptions: RequestOptions = RequestOptions().placeholder(ContextCompat.getDrawable(view.context, R.drawable.ic_placeholder_item))

}

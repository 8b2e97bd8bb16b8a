/*
 * Shows a loading row whose root ImageView gets an animated loader drawable, started at
 * construction, with 10 dp top and bottom margins.
 */
package app.ui.items

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.ui.binding.TwoImageBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.utils.AppUtils.Companion.dpToPx
import ru.cyber.R

class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding {
        val rootView = it.itemView ?: throw NullPointerException("rootView")
        val image = rootView as ImageView
        TwoImageBinding(image, image)
    }

    var loaderDrawable : AnimatedVectorDrawableCompat? = null

    init {
        // create can return null, so start uses a safe call and the image is then left without a
        // drawable.
        loaderDrawable = AnimatedVectorDrawableCompat.create(view.context, R.drawable.anim_loader_part)
        binding.secondImage.setImageDrawable(loaderDrawable)
        loaderDrawable?.start()
        // The cast throws unless the row's layout params are RecyclerView.LayoutParams.
        val params = binding.secondImage.layoutParams as RecyclerView.LayoutParams
        params.setMargins(0, view.context.dpToPx(10), 0, view.context.dpToPx(10))
    }

}

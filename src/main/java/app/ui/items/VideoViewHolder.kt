/*
 * Binds a VideoModel into a video row. The shared PostViewHolder binding runs first, then the
 * holder loads the top image and shows the comment count. A tap on the image sends the link to
 * onText. A tap on rootCopy passes this holder to onError.
 */
package app.ui.items

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.model.BaseModel
import cyber.ru.model.VideoModel
import databinding.ItemVideoListBinding
import listener.TextListener

class VideoViewHolder(itemView: View, val listener: TextListener?) :
	PostViewHolder<BaseModel>(itemView), View.OnClickListener {

	private val binding by viewBinding(ItemVideoListBinding::bind)

	override val rootView: View
		get() = itemView

	init {
		binding.rootCopy.setOnClickListener(this)
	}

	override fun bind(model: BaseModel) {
		// Any BaseModel that is not a VideoModel fails here with a ClassCastException.
		val baseModel = model as VideoModel
		super.bind(baseModel)
		with (binding) {
			loadImage(imgPost, baseModel.imageTop)

			txtCountComments.text = baseModel.commentsCount.toString()
			// A missing link is sent as an empty string rather than null.
			imgPost.setOnClickListener { listener?.onText(baseModel.link ?: "") }
		}
	}

	override fun onClick(v: View) {
		listener?.onError(this)
	}
}

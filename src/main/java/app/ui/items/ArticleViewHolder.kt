/*
 * Binds an ArticleModel into a blog-list row. The shared PostViewHolder binding runs first, then
 * the top image is loaded into imgPost. A tap on rootCopy passes this holder to the listener's
 * onError, and a null listener ignores it.
 */
package app.ui.items

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.model.ArticleModel
import cyber.ru.model.BaseModel
import databinding.ItemBlogListBinding
import listener.TextListener

class ArticleViewHolder(itemView: View, private val listener: TextListener?) : PostViewHolder<BaseModel>(itemView), View.OnClickListener {

	private val binding by viewBinding(ItemBlogListBinding::bind)

	override val rootView: View
		get() = itemView

	init {
		binding.rootCopy.setOnClickListener(this)
	}

	override fun bind(model: BaseModel) {
		// Any BaseModel that is not an ArticleModel fails here with a ClassCastException.
		val baseModel = model as ArticleModel
		super.bind(baseModel)
		loadImage(binding.imgPost, baseModel.imageTop)
	}

	override fun onClick(v: View) {
		listener?.onError(this)
	}
}

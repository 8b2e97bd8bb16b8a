/*
 * Base holder for feed post cards. bind picks the card background for the current night mode, sets
 * the HTML title, and shows the comment count with a hot or cold fire icon and the relative post
 * time. The companion loadImage gives one shared way to load a post image, with a mode-dependent
 * placeholder and rounded corners. Subclasses can override bind and reuse timeView and
 * commentCountView.
 */
package app.ui.items

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.AppUtils
import app.common.fromHtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.App
import cyber.ru.model.BaseModel
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ru.cyber.R

open class PostViewHolder<T : BaseModel>(open val rootView: View) : BaseViewHolder<T>(rootView) {
    companion object {
        fun loadImage(imgView: ImageView, imgUrl : String?) {
            val placeholder = (if (App.instance.nightMode)
                R.drawable.ic_placeholder_feed_black
            else
                R.drawable.ic_placeholder_feed)

            Glide.with(imgView).load(imgUrl)
                .apply(
                    RequestOptions()
                        .placeholder(placeholder)
                        .transform(
                            RoundedCorners((4 * Resources.getSystem().displayMetrics.density).toInt())
                        )
                )
                .into(imgView)
        }
    }

    /**
     * requireViewById throws if the view is missing, so every card layout used here must contain
     * all three views.
     */
    private val titleView : TextView = itemView.requireViewById(R.id.txtTitle)
    val timeView : TextView = itemView.requireViewById(R.id.txtTimePost)
    val commentCountView : TextView = itemView.requireViewById(R.id.txtCountComments)

    open fun bind(item : T) {
        val view = this.rootView
        val ctx = view.context

        // The background is chosen again on each bind, so a recycled card follows the current
        // mode.
        if (App.instance.nightMode) {
            view.setBackgroundResource(R.drawable.card_full_black)
        } else {
            view.setBackgroundResource(R.drawable.card_full_white)
        }

        val content = item.title
        // A null title clears the view rather than keeping the previous card's title.
        titleView.text = if (content != null) fromHtmlCompat(content) else null
        commentCountView.text = item.commentCount.toString()

        val fire = if (item.hot) ContextCompat.getDrawable(ctx, R.drawable.ic_card_fire_hot)
        else ContextCompat.getDrawable(ctx, R.drawable.ic_card_fire_cold)

        // The fire icon goes in the right-hand slot of the comment count, with no drawables on the
        // other sides.
        commentCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, fire, null)
        timeView.text = AppUtils.formatRelativeTime(ctx, item.postedTime)
    }
}

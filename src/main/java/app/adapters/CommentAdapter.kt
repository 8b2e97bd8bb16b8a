/*
 * Shows feed comments in a RecyclerView with an optional header row, a hidden loading footer,
 * native ad rows and one highlighted comment. All rows live in one items list, where null marks a
 * placeholder. getItemCount leaves out the trailing footer while its flag is set, and addItems
 * inserts new comments in front of it. bindItem writes NativeAdModel entries over existing
 * positions. Selection is a flag on the comment model, which onBindViewHolder turns into the row's
 * background color.
 */
package app.adapters

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.common.fromHtmlCompat
import app.common.inflateView
import app.common.resolveColor
import app.model.FeedCommentsModel
import app.ui.FeedFragment
import app.ui.items.CommentViewHolder
import app.ui.items.EmptyViewHolder
import app.ui.items.EmptyViewHolder as FallbackViewHolder
import app.ui.items.LinkSpan
import app.ui.items.LoadingViewHolder
import app.ui.items.ProgressViewHolder
import ads.AdItemsSource
import ads.NativeAdViewHolder
import app.model.NativeAdModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import image.transform.CircleCropTransformation as CircleCropTransform
import listener.StateListener
import ru.cyber.R
import androidx.core.content.ContextCompat

class CommentAdapter(config: Config) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdItemsSource {

    /**
     * Holds mixed entries: a FeedCommentsModel, a NativeAdModel, or null for the header and footer
     * placeholders.
     */
    var items = ArrayList<Any?>()
    /**
     * Is -1 when no comment is selected.
     */
    private var selectedPosition = -1
    /**
     * Holds the size of items before the last non-empty addItems call, and is compared with the
     * current size to decide on the footer.
     */
    private var loadedCount = 0

    /**
     * Is handed to every CommentViewHolder created, and may be null.
     */
    private val listener: StateListener?
    private val hasHeader: Boolean
    var hasLoadingFooter = false
    private var hasPopularHeader = false
    var selectionActive = false

    init {
        val showLoading = config.showLoading
        val showHeader = config.showHeader
        listener = config.listener
        hasHeader = showHeader
        // The footer is added first and the header is then put in front of it. With both flags
        // set, items is [header, footer] and itemCount is 1, so only the header is shown.
        if (showLoading) {
            items.add(null)
            hasLoadingFooter = true
            if (showHeader) notifyItemInserted(1) else notifyItemInserted(0)
        }
        if (showHeader) {
            items.add(0, null)
            hasPopularHeader = true
            notifyItemInserted(0)
        }
    }

    override fun bindItem(position: Int, model: NativeAdModel) {
        // Positions outside 0 until itemCount are ignored. The ad replaces whatever element sits at
        // that index.
        if (position < 0 || position >= itemCount) return
        items[position] = model
        notifyItemChanged(position)
    }

    override fun getItem(position: Int): Any? {
        return items.getOrNull(position)
    }

    fun addItems(models: List<Any>) {
        val size = items.size
        // A page of fewer than 20 models is read as the last one, so the footer goes. Otherwise a
        // missing footer is appended at the end of items.
        if (loadedCount >= size || models.size < 20) {
            removeLoading()
        } else if (!hasLoadingFooter) {
            items.add(null)
            hasLoadingFooter = true
            if (hasHeader) notifyItemInserted(1) else notifyItemInserted(0)
        }
        if (models.isEmpty()) return
        // Models already in the list, compared by equals, are skipped, so a repeated page adds
        // nothing twice. Each new model goes in at itemCount, which is the footer's index while
        // the flag is set, so the footer stays last.
        for (model in models) {
            if (items.contains(model)) continue
            items.add(itemCount, model)
        }
        loadedCount = size
        // The full refresh redraws every row, which covers the footer change and all the
        // insertions made above.
        notifyDataSetChanged()
    }

    fun getCommentAt(position: Int): FeedCommentsModel? {
        // Returns null for a position out of range or for one holding anything other than a
        // comment.
        return items.getOrNull(position) as? FeedCommentsModel
    }

    /**
     * Empties the list, placeholder rows included, and forgets the selection and the paging count,
     * so the next addItems starts a fresh list.
     */
    fun clear() {
        items.clear()
        hasLoadingFooter = false
        hasPopularHeader = false
        selectedPosition = -1
        selectionActive = false
        loadedCount = 0
        notifyDataSetChanged()
    }

    fun removeLoading() {
        if (!hasLoadingFooter) return
        // While the flag is still set, itemCount equals the footer's index. The flag is cleared
        // afterwards, and the index is kept so both calls use the same index.
        val footerIndex = itemCount
        items.removeAt(footerIndex)
        notifyItemRemoved(footerIndex)
        hasLoadingFooter = false
    }

    override fun getItemCount(): Int {
        // The footer entry stays in items but is not counted, so RecyclerView never asks to show
        // it.
        return if (hasLoadingFooter) items.size - 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Order matters here. A null at index 0 is the header only while hasPopularHeader is set.
        // Any other null is a progress row while the footer flag is set, and an empty row
        // otherwise. An ad whose nativeAd is still null falls through to -1 and gets the fallback
        // layout.
        return when {
            items[position] == null && position == 0 && hasPopularHeader -> 3
            hasLoadingFooter && items[position] == null -> 1
            items[position] == null -> 4
            item is NativeAdModel && item.nativeAd != null -> 5
            item is FeedCommentsModel -> 2
            else -> -1
        }
    }

    fun clearSelection() {
        // The model's flag is reset so the next bind paints the row as unselected.
        getCommentAt(selectedPosition)?.selected = false
        notifyItemChanged(selectedPosition)
        selectedPosition = -1
        selectionActive = false
    }

    fun selectPosition(position: Int) {
        // Selecting the row that is already selected does nothing.
        if (position == selectedPosition) return
        if (selectedPosition != -1) {
            getCommentAt(selectedPosition)?.selected = false
            notifyItemChanged(selectedPosition)
        }
        // getCommentAt returns null for rows that are not comments. Selecting such a row only
        // moves selectedPosition and sets selectionActive.
        getCommentAt(position)?.selected = true
        notifyItemChanged(position)
        selectedPosition = position
        selectionActive = true
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header, progress and empty rows have nothing to bind.
        if (hasLoadingFooter && items[position] == null) return
        if (holder is LoadingViewHolder) return
        if (holder is EmptyViewHolder) return
        val item = items[position]
        if (holder is NativeAdViewHolder && item is NativeAdModel) {
            holder.bind(item)
            return
        }
        if (holder is CommentViewHolder && item is FeedCommentsModel) {
            val binding = holder.binding
            // The avatar is cropped to a circle, and the player placeholder shows until the image
            // loads.
            Glide.with(binding.avatar.context)
                .load(item.userAvatar)
                .apply(
                    RequestOptions.centerCropTransform()
                        .transform(CircleCropTransform())
                        .placeholder(ContextCompat.getDrawable(binding.avatar.context, R.drawable.placeholder_player))
                )
                .into(binding.avatar)
            binding.userName.text = item.userName
            // The comment body is stored as HTML and is parsed before display.
            binding.content.text = item.content?.fromHtmlCompat()

            binding.postedTime.text =
                AppUtils.formatRelativeTime(binding.postedTime.context, item.postedTime)
            FeedFragment.setScoreColor(binding.rateCount.context, binding.rateCount, item.rateTotal)
            binding.rateCount.text = item.rateTotal.toString()

            // A reply row shows a container naming the parent comment's author, with part of the
            // text made tappable through LinkSpan.
            val parentInfo = item.parentInfo
            if (parentInfo != null) {
                val parentInfoText = binding.parentInfoText.resources
                    .getString(R.string.reply_to_comment)
                    .format(parentInfo.userId)
                val textSpannable = SpannableString(parentInfoText)
                val clickSpan = LinkSpan(holder)
                // Both sides of this comparison are fixed strings, so the span always covers
                // characters 9 to 19 of the formatted text. That text must be at least 20
                // characters long, or setSpan throws.
                if ("ru".equals("en", false)) {
                    textSpannable.setSpan(clickSpan, 11, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    textSpannable.setSpan(clickSpan, 9, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.parentInfoContainer.visibility = View.VISIBLE
                binding.parentInfoText.text = textSpannable
                binding.parentInfoText.movementMethod = LinkMovementMethod.getInstance() // without this, we cannot tap the link
                // A transparent highlight keeps the tapped span from being tinted.
                binding.parentInfoText.highlightColor = Color.TRANSPARENT
                binding.parentInfoDetails.userName.text = parentInfo.userName?.fromHtmlCompat()
                // The divider under the parent's author shows only when the model's showParent is
                // set.
                if (item.showParent) binding.parentInfoDetails.divider.visibility = View.VISIBLE
                else binding.parentInfoDetails.divider.visibility = View.GONE
            } else {
                binding.parentInfoContainer.visibility = View.GONE
            }

            // The background follows the model's selected flag, which selectPosition and
            // clearSelection set.
            if (item.selected) binding.commentContainer.setBackgroundColor(
                binding.commentContainer.context.resolveColor(
                    R.attr.colorCommentSelected
                )
            ) else binding.commentContainer.setBackgroundColor(
                ContextCompat.getColor(
                    binding.commentContainer.context,
                    android.R.color.transparent
                )
            )

            // One of three states is drawn. A plus vote highlights the up button, a minus vote
            // highlights the down button, and no vote leaves both buttons inactive.
            if (item.isRatePlus) {
                binding.rateUpButton.setBackgroundResource(R.drawable.bg_button_plus_active)
                binding.rateUpButton.setColorFilter(ContextCompat.getColor(binding.rateUpButton.context, R.color.colorRadiantEnd))

                binding.rateDownButton.setBackgroundResource(R.drawable.bg_button_reply)
                binding.rateDownButton.setColorFilter(binding.rateDownButton.context.resolveColor(R.attr.colorInactiveHybrid))
            } else if (item.isRateMinus) {
                binding.rateUpButton.setBackgroundResource(R.drawable.bg_button_reply)
                binding.rateUpButton.setColorFilter(binding.rateDownButton.context.resolveColor(R.attr.colorInactiveHybrid))

                binding.rateDownButton.setBackgroundResource(R.drawable.bg_button_minus_active)
                binding.rateDownButton.setColorFilter(ContextCompat.getColor(binding.rateDownButton.context, R.color.colorDireStart))
            } else {
                binding.rateUpButton.setBackgroundResource(R.drawable.bg_button_reply)
                binding.rateUpButton.setColorFilter(binding.rateDownButton.context.resolveColor(R.attr.colorInactiveHybrid))

                binding.rateDownButton.setBackgroundResource(R.drawable.bg_button_reply)
                binding.rateDownButton.setColorFilter(binding.rateDownButton.context.resolveColor(R.attr.colorInactiveHybrid))
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view types are 1 for progress, 2 for a comment, 3 for the header, 4 for an empty row
        // and 5 for a native ad. Any other value gets the fallback layout.
        return when (viewType) {
            1 -> {
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false)
                return ProgressViewHolder(binding)
            }
            2 -> {
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_list_feed_comments, parent, false)
                return CommentViewHolder(binding, listener)
            }
            3 -> {
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_popular_comment, parent, false)
                return EmptyViewHolder(binding)
            }
            4 -> {
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
                return LoadingViewHolder(binding)
            }
            5 -> {
                val binding = parent.inflateView(R.layout.re_mo_pub_native_ad_list_item_small)
                return NativeAdViewHolder(binding, -1, -1)
            }
            else -> {
                val binding = parent.inflateView(R.layout.item_fallback)
                return FallbackViewHolder(binding)
            }
        }
    }

    /**
     * These settings are read only in the adapter's constructor, so changing them afterwards has
     * no effect on an existing adapter.
     */
    class Config {
        var showLoading = false
        var showHeader = false
        var listener: StateListener? = null
    }

}

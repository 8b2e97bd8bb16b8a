/*
 * Shows a mixed feed in a RecyclerView: news, blog, article, video and poll posts plus native ads.
 * It can add a header row of match cards and a progress footer. Null entries in items stand for
 * the header at index 0 and the footer at the end. getItemViewType maps each entry to a type, and
 * onCreateViewHolder turns that type into a holder. The header's pager is rebuilt from seriesList
 * on each bind and reopens at the page its holder last reported. The adapter itself only adds and
 * removes the null placeholders.
 */
package app.adapters

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdItemsSource
import app.model.NativeAdModel
import ads.NativeAdViewHolder
import app.common.inflateView
import app.ui.CardMatchFragment
import app.ui.items.ArticleViewHolder
import app.ui.items.BlogViewHolder
import app.ui.items.CurrentListViewHolder
import app.ui.items.EmptyViewHolder
import app.ui.items.NewsViewHolder
import app.ui.items.PollViewHolder
import app.ui.items.PostViewHolder
import app.ui.items.ProgressViewHolder
import app.ui.items.VideoViewHolder
import cyber.ru.App
import cyber.ru.model.ArticleModel
import cyber.ru.model.BaseModel
import cyber.ru.model.BlogModel
import cyber.ru.model.NewsModel
import cyber.ru.model.PollModel
import cyber.ru.model.VideoModel
import cyber.ru.series.SeriesModel
import listener.TextListener
import ru.cyber.R
import app.ui.items.EmptyViewHolder as FallbackViewHolder

class FeedAdapter(params: Params) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdItemsSource {

    val items = ArrayList<Any?>()
    val showHeader: Boolean
    var hasLoadingFooter = false
    var hasHeaderItem = false
    private var listener: TextListener?
    private var currentPage = 0
    private var fragmentManager: FragmentManager
    var seriesList: ArrayList<SeriesModel>?
    var pageIndex = 0

    init {
        val showLoading = params.showLoading
        showHeader = params.showHeader
        listener = params.listener
        fragmentManager = params.fragmentManager
        seriesList = params.seriesList
        // The header goes in before the footer, so it stays at index 0.
        if (showHeader) {
            hasHeaderItem = true
            items.add(0, null)
            notifyItemInserted(0)
        }
        if (showLoading) addLoading()
    }

    override fun bindItem(position: Int, model: NativeAdModel) {
        // Positions outside 0 until itemCount are ignored. The ad replaces the element at that index.
        if (position < 0 || position >= itemCount) return
        items[position] = model
        notifyItemChanged(position)
    }

    override fun getItem(position: Int): Any? {
        return items.getOrNull(position)
    }

    fun getModel(position: Int): BaseModel? {
        // Unlike getItem, this indexes directly and throws for a position out of range. It returns
        // null for placeholders and ads.
        return items[position] as? BaseModel
    }

    fun removeLoading() {
        if (!hasLoadingFooter) return
        items.removeAt(itemCount - 1)
        // After removeAt, itemCount equals the index the removed footer had.
        notifyItemRemoved(itemCount)
        hasLoadingFooter = false
    }

    fun addLoading() {
        items.add(null)
        hasLoadingFooter = true
        // itemCount - 1 is the index of the null just appended.
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A null at index 0 is the header only while hasHeaderItem is set. An ad with no loaded
        // nativeAd, or any unknown entry, yields -1 and the fallback row.
        return when {
            items[position] == null && position == 0 && hasHeaderItem -> 0
            hasLoadingFooter && items[position] == null -> 1
            item is NewsModel -> 3
            item is BlogModel -> 2
            item is ArticleModel -> 4
            item is VideoModel -> 5
            item is PollModel -> 7
            item is NativeAdModel && item.nativeAd != null -> 8
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FallbackViewHolder) return
        if (holder is CurrentListViewHolder) {
            // With a null or empty seriesList, the header is left as inflated.
            seriesList?.let {
                val manager = fragmentManager
                val pos = currentPage
                if (it.isNotEmpty()) {
                    val binding = holder.itemView
                    if (App.instance.nightMode) binding.setBackgroundResource(R.drawable.card_full_black)
                    else binding.setBackgroundResource(R.drawable.card_full_white)
                    // A new pager adapter is built on every bind. It gets one CardMatchFragment
                    // per series, each passed under the "model" key.
                    val pagerAdapter = TabPagerAdapter(manager)
                    for (series in it) {
                        val args = Bundle()
                        args.putParcelable("model", series)
                        val fragment = CardMatchFragment()
                        fragment.arguments = args
                        pagerAdapter.addFragment(fragment)
                    }
                    holder.binding.viewPager.adapter = pagerAdapter
                    holder.binding.indicator.setViewPager(holder.binding.viewPager)
                    // Restores the page saved in currentPage, so a rebind does not jump back to
                    // the first card.
                    holder.binding.viewPager.currentItem = pos
                }
            }
            return
        }
        // The progress footer has nothing to bind.
        if (hasLoadingFooter && items[position] == null) return
        val item = items[position]
        if (holder is NativeAdViewHolder && item is NativeAdModel) {
            holder.bind(item)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val aHolder = holder as PostViewHolder<BaseModel>
        if (item is BaseModel) {
            aHolder.bind(item)
            // Blog, article, video and poll holders bind a second time, with the item cast to its
            // concrete model. Other holders, such as news, keep only the first bind.
            @Suppress("UNCHECKED_CAST")
            val bHolder = when (holder) {
                is BlogViewHolder -> items[position] as BlogModel
                is ArticleViewHolder -> items[position] as ArticleModel
                is VideoViewHolder -> items[position] as VideoModel
                is PollViewHolder -> items[position] as PollModel
                else -> return
            }
            aHolder.bind(bHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 4 reuses the blog layout with an ArticleViewHolder, and no type 6 exists.
        return when (viewType) {
            0 -> {
                val binding = parent.inflateView(R.layout.item_current_list)
                // The callback stores the pager's position in currentPage for the next bind.
                return CurrentListViewHolder(binding) { position -> currentPage = position }
            }
            1 -> {
                val binding = parent.inflateView(R.layout.item_progress)
                return ProgressViewHolder(binding)
            }
            2 -> {
                val binding = parent.inflateView(R.layout.item_blog_list)
                return BlogViewHolder(binding, listener)
            }
            3 -> {
                val binding = parent.inflateView(R.layout.item_news_list)
                return NewsViewHolder(binding, listener)
            }
            4 -> {
                val binding = parent.inflateView(R.layout.item_blog_list)
                return ArticleViewHolder(binding, listener)
            }
            5 -> {
                val binding = parent.inflateView(R.layout.item_video_list)
                return VideoViewHolder(binding, listener)
            }
            7 -> {
                val binding = parent.inflateView(R.layout.item_poll_list)
                return PollViewHolder(binding, listener)
            }
            8 -> {
                val binding = parent.inflateView(R.layout.re_mo_pub_native_ad_list_item_big)
                return NativeAdViewHolder(binding, R.drawable.card_full_black, R.drawable.card_full_white)
            }
            else -> {
                // Show a placeholder.
                val binding = parent.inflateView(R.layout.item_fallback)
                return FallbackViewHolder(binding)
            }
        }
    }

    /**
     * These values are read once in the adapter's constructor. The adapter keeps the same
     * seriesList object, not a copy.
     */
    class Params internal constructor(context: Context, val fragmentManager: FragmentManager) {
        var showLoading = false
        var showHeader = false
        var listener: TextListener? = null
        var seriesList: ArrayList<SeriesModel>? = null
    }

}

/*
 * Shows a document's comments in three sort tabs and sends new comments from a shared input bar.
 * onCreate reads the target document from intent extras, fills CommentsPagerAdapter with one
 * FeedCommentsFragment per order (new, old, top10), picks the start tab, and wires the input and
 * send button to a ChatPresenterBase. The onCommentAdded, onVoteSelected, onError and
 * showConnectionError callbacks each reset the send button's progress and re-enable the input.
 * optionsForSend is set by onParamsReady, cleared on every tab change, and exposed through
 * commentOptions.
 */
package cyber.ru.activities

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.listeners.LoginBaseActivity
import app.ui.listeners.PreviewCallbacks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding3.widget.textChanges
import com.trello.rxlifecycle2.kotlin.bindToLifecycle
import cyber.ru.App
import cyber.ru.databinding.ActivityFeedCommentsListBinding
import app.ui.FeedCommentsFragment
import app.ui.items.BaseViewHolder
import app.model.FeedCommentsModel
import id.IntPreferenceFactory
import app.presenter.ChatPresenterBase
import ru.cyber.R
import utils.toTypeKey
import views.CommentsListView

class FeedCommentsListActivity : LoginBaseActivity(R.layout.activity_feed_comments_list), CommentsListView, PreviewCallbacks {

    var commentId: Int = 0
    var blogId: Int = 0
    var type: String? = null
    var writeComment: Boolean = false
    var pCommentId: Int = 0
    var replyPos: Int = 0
    val binding by viewBinding(ActivityFeedCommentsListBinding::bind)
    /**
     * Saved index of the tab the user left on; onBackPressed stores it, and onCreate restores it
     * when neither a reply nor write mode forces a tab.
     */
    private var typeCommentBlock: Int by IntPreferenceFactory(0, "type_comment")
    var optionsForSend: HashMap<String, String> = hashMapOf()
    private val inputMethodManager: InputMethodManager? by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager }
    val pagerAdapter by lazy { CommentsPagerAdapter(supportFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built with this activity in both roles; its checkString is what the send button
        // triggers.
        val presenter = ChatPresenterBase(this, this)

        // Missing extras fall back to 0, false or null; with a null type, no tabs are added at
        // all.
        intent?.run {
            commentId = getIntExtra("id", 0)
            blogId = getIntExtra("blog_id", 0)
            this@FeedCommentsListActivity.type = getStringExtra("type")
            writeComment = getBooleanExtra("write_comment", false)
            pCommentId = getIntExtra("p_comment_id", 0)
            replyPos = getIntExtra("reply_pos", 0)
        }
        // Tab order matters: index 0 is new, 1 is old and 2 is top10. The start-tab choice, the
        // analytics branch in onPageSelected and onCommentAdded all rely on it.
        type?.let {
            pagerAdapter.mFragmentList.add(FeedCommentsFragment.newInstance(commentId, it.toTypeKey(),
                    "new", writeComment))
            pagerAdapter.mFragmentList.add(FeedCommentsFragment.newInstance(commentId, it.toTypeKey(),
                    "old", writeComment))
            if (pCommentId != 0) {
                // Top comments tab opened at the replied comment
                val bundle = Bundle()
                bundle.putInt("id", commentId)
                bundle.putString("type", it.toTypeKey())
                bundle.putBoolean("write_comment", writeComment)
                bundle.putInt("p_comment_id", pCommentId)
                bundle.putString("order", "top10")
                bundle.putInt("reply_pos", replyPos)
                // Built by hand because the four-argument newInstance has no slot for p_comment_id
                // or reply_pos.
                val fragment = FeedCommentsFragment()
                fragment.arguments = bundle
                pagerAdapter.mFragmentList.add(fragment)
            } else
                pagerAdapter.mFragmentList.add(FeedCommentsFragment.newInstance(commentId, it.toTypeKey(),
                        "top10", writeComment))
        }
        binding.pager.run {
            adapter = pagerAdapter
            // With three tabs, a limit of 3 keeps every page alive, so switching does not recreate
            // their lists.
            offscreenPageLimit = 3
        }
        binding.tabs.setupWithViewPager(binding.pager)
        // Example: a nonzero p_comment_id opens tab 2; otherwise write_comment true opens tab 0;
        // otherwise the saved typeCommentBlock is used.
        when {
            pCommentId != 0 -> binding.pager.currentItem = 2
            writeComment -> binding.pager.currentItem = 0
            else -> binding.pager.currentItem = typeCommentBlock
        }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Remembers the tab being left, so its selection mode can be cleared when another tab
            // is chosen.
            var previousPosition = binding.pager.currentItem
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                pagerAdapter.getItem(previousPosition).commentsAdapter?.takeIf { it.selectionActive }?.clearSelection()
                previousPosition = position
                // Options gathered on the previous tab do not carry over to the new one.
                optionsForSend = hashMapOf()
                when (position) {
                    0 -> App.instance.analyticsTracker.logEvent("sort_type", "asc", getId())
                    1 -> App.instance.analyticsTracker.logEvent("sort_type", "desc", getId())
                    2 -> App.instance.analyticsTracker.logEvent("sort_type", "top", getId())
                }
            }
        })
        // Each text change re-checks the send button, and bindToLifecycle ends the subscription
        // with the activity.
        binding.etComment
            .textChanges()
            .bindToLifecycle(this)
            .map { charSequence -> charSequence.reversed().toString() }
            .subscribe {
                // Send is enabled only for non-blank input
                binding.imgSend.isEnabled = binding.etComment.text.toString().trim().isNotEmpty()
            }
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.imgSend.setOnClickListener {
            // Send shows progress and locks the input until one of the callbacks below restores
            // both.
            binding.imgSend.progress = 50
            binding.etComment.isEnabled = false
            presenter.checkString(binding.etComment.text.toString())
        }
    }

    override fun onBackPressed() {
        // Back first leaves selection mode on the current tab and hides the keyboard. Only when no
        // selection is active does it save the tab and close the screen, because also returns the
        // adapter and so skips the run branch.
        pagerAdapter.mFragmentList.getOrNull(binding.pager.currentItem)?.commentsAdapter?.takeIf { it.selectionActive }?.also {
            it.clearSelection()
            binding.etComment.clearFocus()
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.etComment.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
        } ?: run {
            typeCommentBlock = binding.pager.currentItem
            finish()
        }
    }

    override fun onCommentAdded(commentModel: FeedCommentsModel?) {
        binding.etComment.text?.clear()
        // New comments go into the new-first tab, so the pager switches there before inserting.
        binding.pager.currentItem = 0
        val fragment = pagerAdapter.getItem(binding.pager.currentItem)
        // Prepend the new comment unless the list already has it
        fragment.commentsAdapter?.let {
            if (!it.items.contains(commentModel)) {
                it.items.add(0, commentModel)
                it.notifyItemInserted(0)
            }
        }
        // Scrolls to the top so the inserted comment is visible, and hides the empty placeholder
        // since the list now has an item.
        fragment.binding.rvComments.smoothScrollToPosition(0)
        fragment.binding.emptyView.hide()
        binding.imgSend.progress = 0
        binding.etComment.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Builds an analytics path from the document type, where the first matching keyword wins and
     * an unmatched type is used as is. Example: type blog_post with commentId 12 maps to blog,
     * gains _post, and yields blog_post/12/comments; a type containing both news and poll maps to
     * news.
     */
    override fun getId(): String = (type ?: "").run {
        if (contains("blog"))
            "blog"
        else if (contains("material") || contains("article"))
            "article"
        else if (contains("news"))
            "news"
        else if (contains("poll"))
            "poll"
        else this
    }.let {
        val id = StringBuilder(it)
        if (id.contains("blog"))
            id.append("_post")
        StringBuilder().append(id).append('/').append(commentId).append("/comments").toString()
    }

    /**
     * The blog id from the intent serves as the result code.
     */
    override fun getResultCode() = blogId

    override fun onVoteSelected(baseViewHolder: BaseViewHolder<*>?, model: FeedCommentsModel?, vote: String) {
        // Voting prompts a login tagged with this screen's path, then unlocks the input.
        showLogin(R.string.auth_for_comment, getId(), "comment")
        binding.imgSend.progress = 0
        binding.etComment.isEnabled = true
    }

    override fun onParamsReady(optionForSend: HashMap<String, String>) {
        this.optionsForSend = optionForSend
    }

    override val commentDocId: Int
        get() = commentId

    override val commentDocType: String?
        get() = type

    override val commentOptions: HashMap<String, String>
        get() = optionsForSend

    /**
     * Focuses the input and opens the keyboard; flag 1 is SHOW_IMPLICIT.
     */
    override fun onRefresh() {
        binding.etComment.requestFocus()
        inputMethodManager?.showSoftInput(binding.etComment, 1)
    }

    override fun onError(e: Throwable) {
        Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        binding.imgSend.progress = 0
        binding.etComment.isEnabled = true
    }

    override fun showConnectionError() {
        Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
        binding.imgSend.progress = 0
        binding.etComment.isEnabled = true
    }

    /**
     * Fragments live in mFragmentList, filled once in onCreate. Titles come from a string array
     * indexed by tab, so it needs at least as many entries as there are tabs.
     */
    inner class CommentsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        val mFragmentList = ArrayList<FeedCommentsFragment>()
        private val titles = resources.getStringArray(R.array.tab_comments_sort)
        override fun getItem(position: Int): FeedCommentsFragment = mFragmentList[position]
        override fun getCount() = mFragmentList.size
        override fun getPageTitle(position: Int): CharSequence? = titles[position]
        /**
         * Does nothing, so pages that leave the pager are not detached.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {}
    }
}

/*
 * Shows one feed item (blog post, material, news, video or poll) inside an ArticleFragment, with a
 * bottom bar for rating, comments and sharing. The item is known either from a parcelable "model"
 * extra or from a deep link path and the "type" and "id" extras. onCreate turns that into a doc
 * type number in contentType and a normalized type name. Only types 1 and 3 show the rating block.
 * Vote callbacks and the comment-screen result then keep txtRateCount in step, and onResume
 * reloads the comment preview.
 */
package cyber.ru.activities

import ads.CommentSource
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.common.resolveAttributeResourceId
import app.ui.FeedFragment as ArticleFragment
import drawable.AnimatedDrawable
import app.presenter.RatingPresenter3
import app.view.ErrorView
import app.ui.items.BaseViewHolder
import app.ui.listeners.FeedRateMinusListener
import app.ui.listeners.FeedRatePlusListener
import app.ui.listeners.LoginBaseActivity
import app.model.FeedCommentsModel
import app.model.TestRateModel
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.databinding.ReActivityFeedBinding
import cyber.ru.model.ArticleModel
import cyber.ru.model.BaseModel
import cyber.ru.model.BlogModel
import ru.cyber.R
import app.common.AppUtils
import app.model.TestRateModel as VoteResult
import app.model.FeedCommentsModel as VoteTarget

class FeedActivity : LoginBaseActivity(R.layout.re_activity_feed), ErrorView {
    val binding by viewBinding(ReActivityFeedBinding::bind)
    /**
     * When set, its id and docTypeId override whatever the link or extras gave.
     */
    var model: BaseModel? = null
    /**
     * Last known rating total; the label falls back to it after a vote prompt or a failed vote.
     */
    @JvmField var rateCount: Int = 0
    /**
     * 0 means no item is known yet, and onResume then skips the comment refresh.
     */
    @JvmField var itemId: Int = 0
    /**
     * Raw name from the link or extras at first; onCreate replaces it with blog_post, news_item,
     * material, video, poll or "".
     */
    @JvmField var type: String? = null
    var commentAnimation: AnimatedDrawable? = null
    /**
     * Doc type number: 1 blog, 3 material, 7 news, 11 video, 14 poll, 0 for anything else.
     */
    private var contentType: Int = 0
    /**
     * Stays -1 unless a "position" extra is given; it is passed to the fragment as
     * "model_position".
     */
    private var position: Int = -1
    @JvmField
    var commentLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField var voter = RatingPresenter3(CommentSource(0), this, this)

    override fun showConnectionError() {
        Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
    }

    override fun showInnerError() {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * The model is cast by contentType: BlogModel for 1, ArticleModel for 3. Its rateTotal becomes
     * rateCount and the colored label, and then the rating block is shown and repainted. Other
     * types change nothing.
     */
    fun updateRating(model: BaseModel) {
        if (contentType == 1 || contentType == 3) {
            if (contentType == 1) {
                val blog = model as BlogModel
                rateCount = blog.rateTotal
                binding.txtRateCount.text = rateCount.toString()
                ArticleFragment.setScoreColor(baseContext, binding.txtRateCount, blog.rateTotal)
            }

            if (contentType == 3) {
                val blog = model as ArticleModel
                rateCount = blog.rateTotal
                binding.txtRateCount.text = rateCount.toString()
                ArticleFragment.setScoreColor(baseContext, binding.txtRateCount, blog.rateTotal)
            }

            binding.llRate.visibility = View.VISIBLE
            updateBackground()
        }
    }

    /**
     * Only a visible block is repainted, and only a GradientDrawable background takes the theme's
     * window background color.
     */
    private fun updateBackground() {
        if (binding.llRate.visibility == View.VISIBLE) {
            val background = binding.llRate.background
            if (background is GradientDrawable) {
                background.setColor(
                    ContextCompat.getColor(this, this.resolveAttributeResourceId(android.R.attr.windowBackground))
                )
            }
            binding.llRate.background = background
        }
    }

    /**
     * Builds the item path used for the login prompt. For example, type "blog_post" with id 42
     * gives "blog_post/42", "material" gives "article/42", and "news_item" gives "news/42". A name
     * that matches no rule, like "video", is kept as is. A null type gives "".
     */
    override fun getId(): String {
        type?.let {
            val prefix = when {
                it.contains("blog") -> "blog"
                it.contains("material") || it.contains("article") -> "article"
                it.contains("news") -> "news"
                it.contains("poll") -> "poll"
                else -> it
            }
            val path = StringBuilder(prefix).run {
                // Only the blog prefix gets "_post", so blog items map back to "blog_post".
                if (contains("blog")) append("_post")
                toString()
            }
            return "$path/${this.itemId}"

        }
        return ""
    }

    /**
     * Asks the user to log in to vote on this item and puts the shown count back to rateCount.
     */
    override fun onVoteSelected(model: BaseViewHolder<*>?, voter: VoteTarget?, vote: String) {
        showLogin(R.string.auth_for_vote, getId(), "rate")
        binding.txtRateCount.run {
            text = rateCount.toString()
        }
    }

    override fun onReplyResult(
        resultModel: VoteResult,
        sourceModel: BaseViewHolder<*>?,
        vote: String,
        raters: VoteTarget?
    ) {
        // A non-null messageOk means the vote went through, so the server's ratePlus is shown.
        // Otherwise the error is toasted and the old count is restored.
        if (resultModel.messageOk != null) {
            binding.txtRateCount.run {
                text = resultModel.ratePlus.toString()
            }
        } else {
            Toast.makeText(this, resultModel.error, Toast.LENGTH_SHORT).show()
            binding.txtRateCount.run {
                text = rateCount.toString()
            }
        }
    }

    override fun onBackPressed() {
        // Shows the bottom bar again before the default back handling runs.
        binding.flBottomBar.visibility = View.VISIBLE
        super<LoginBaseActivity>.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<LoginBaseActivity>.onCreate(savedInstanceState)
        // Registered under the key "feed_comment". A result without data changes nothing.
        // Otherwise the label shows the "rate" extra, 0 if that key is missing, and is cleared if
        // there are no extras.
        commentLauncher = activityResultRegistry.register(
            "feed_comment", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data ?: return@register
            binding.txtRateCount.run {
                text = data.extras?.getInt("rate", 0)?.toString()
            }
        }
        val intent = this.intent
        if (intent != null) {
            // Links with more than three path segments take the type from segment 1 and the id
            // from segment 3, e.g. [a, blog, x, 123-title] gives "blog" and 123. Shorter links
            // count as news and read the id from segment 1, e.g. [news, 456.html] gives 456.
            intent.data?.pathSegments?.let { pathSegments ->
                if (pathSegments.isNotEmpty()) {
                    when {
                        pathSegments.size > 3 -> {
                            this.type = pathSegments[1]
                            parseId(pathSegments[3])?.let {
                                this.itemId = it
                            }
                        }
                        else -> {
                            type = "news_item"
                            pathSegments.getOrNull(1)?.let { parseId(it) }?.let {
                                itemId = it
                            }
                        }
                    }
                }
            }
            // Extras are read after the link, so they override its type and id.
            intent.extras?.run {
                if (containsKey("model")) {
                    model = intent.getParcelableExtra("model")
                }
                if (containsKey("type")) {
                    type = intent.getStringExtra("type")
                }
                if (containsKey("id")) {
                    itemId = intent.getIntExtra("id", 0)
                }
                if (containsKey("open_push") && intent.getBooleanExtra("open_push", false)) {
                    // Logs the type and id as they stand now, before a model can replace them.
                    App.instance.analyticsTracker.logEvent("push/open", "${this@FeedActivity.type}/$itemId", "")
                }
                if (containsKey("position")) {
                    position = intent.getIntExtra("position", 0)
                }
            }
        }
        // With a model, its id and doc type win, and the fragment gets the model itself plus the
        // list position.
        model?.let {
            itemId = it.id
            contentType = it.docTypeId
            type = when (contentType) {
                1 -> "blog_post"
                7 -> "news_item"
                3 -> "material"
                11 -> "video"
                14 -> "poll"
                else -> ""
            }

            updateRating(it)
            val fragment = ArticleFragment()
            val arguments = Bundle()
            arguments.putParcelable("model", it)
            arguments.putInt("model_position", position)
            fragment.arguments = arguments
            replaceFragment(R.id.ltContainer, fragment)
        } ?: run {
            // Without a model, the number comes from the type name and the name is normalized from
            // it. For example, "blog" gives 1 and then "blog_post", while an unknown name gives 0
            // and "".
            contentType = type.getContentType()
            type = when (contentType) {
                1 -> "blog_post"
                7 -> "news_item"
                3 -> "material"
                11 -> "video"
                14 -> "poll"

                else -> ""
            }


            // The rating block is shown for rated types, but it has no count until a vote result
            // or comment result arrives.
            if (contentType == 1 || contentType == 3) {
                updateBackground()
                binding.llRate.visibility = View.VISIBLE
            }

            // The fragment loads the item by id and normalized type.
            type?.let {
                val fragment = ArticleFragment()
                val arguments = Bundle()
                arguments.putInt("id", itemId)
                arguments.putString("type", it)
                fragment.arguments = arguments
                replaceFragment(R.id.ltContainer, fragment)
            } ?: finish()
        }

        // The bottom bar (back, rating, comments, share) shows with the article.
        binding.flBottomBar.visibility = View.VISIBLE
        binding.imgBack.setOnClickListener(FeedRatePlusListener(this, 0))
        binding.imgComments.setOnClickListener(FeedRateMinusListener(this, 0))
        // Kept in a field so the comment icon's animation can still be reached after onCreate.
        commentAnimation = AnimatedDrawable.create(this, R.drawable.anim_message_comment)
        binding.imgComments.setImageDrawable(commentAnimation)
        binding.imgShare.setOnClickListener { share() }
        binding.imgRatePlus.setOnClickListener(FeedRatePlusListener(this, 1))
        binding.imgRateMinus.setOnClickListener(FeedRateMinusListener(this, 1))
    }


    /**
     * Shares the item's link. Nothing is shared before the item is known or when it has no link.
     */
    private fun share() {
        model?.link?.let { AppUtils.shareText(this, it) }
    }

    /**
     * Reloads the article's comment preview, so comments written on the comments screen show when
     * the user comes back.
     */
    private fun refreshComments() {
        (supportFragmentManager.findFragmentById(R.id.ltContainer) as? ArticleFragment)?.refreshComments()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while no item id is known; the refresh does nothing if the container holds no
        // ArticleFragment.
        if (itemId != 0) refreshComments()
    }

    companion object {
        // Takes the numeric part before the first "-" or "." of a path segment
        fun parseId(value: String): Int? {
            // For example, "123-some-title" gives 123 and "456.html" gives 456, while "abc" or ""
            // gives null.
            val firstPart = value.split("-", ".").firstOrNull()
            return firstPart?.toIntOrNull()

        }
    }
}

/**
 * The doc type of a content type name, read as getId reads it: blog 1, material or article 3,
 * news 7, video 11, poll 14; any other name, or none, gives 0.
 */
private fun String?.getContentType(): Int = when {
    this == null -> 0
    // The checks run in order and the first match wins, so "blog_post" gives 1, and "news_video"
    // gives 7 rather than 11.
    contains("blog") -> 1
    contains("material") || contains("article") -> 3
    contains("news") -> 7
    contains("video") -> 11
    contains("poll") -> 14
    else -> 0
}

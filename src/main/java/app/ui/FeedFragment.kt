/*
 * Shows one feed item (a blog post, article, news item, video or poll) with a header, tag chips,
 * an HTML body in a WebView or a poll vote list, and a preview of the top comments. onCreate reads
 * the arguments, which fix the id and type. onViewCreated wires the comment list, the WebView and
 * the presenters, then starts the load, and the presenters report back through view methods such
 * as bindModel, showComments, showPoll and showItem. Comment ratings change on screen at once in
 * the adapter callbacks and are rolled back in updateVoteButtons, either from onVoteSelected
 * (which also shows a login prompt) or from a failed onReplyResult. Poll votes are kept as JSON
 * records in the vote preference, and these decide whether results show when a poll is bound.
 */
package app.ui

import app.adapters.CommentAdapter as CommentsAdapter
import app.adapters.PollVoteAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import listener.StateListener as CommentCallback
import listener.EventListener
import com.google.gson.Gson
import app.presenter.CommentPresenter as CommentsLoader
import app.presenter.ItemPresenter
import app.presenter.ItemMapper
import app.presenter.ItemLoadPresenter
import app.presenter.PollVoteHandler as PollVoter
import app.view.PollItemListener
import cyber.ru.App
import cyber.ru.activities.FeedActivity
import app.ui.listeners.LoginBaseActivity
import cyber.ru.activities.FeedCommentsListActivity
import cyber.ru.activities.PlayerActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.activities.TournamentActivity
import cyber.ru.ad.WPAdWrapper
import cyber.ru.databinding.ReFragmentFeedBinding
import cyber.ru.enums.TagTypesEnum
import cyber.ru.model.BaseModel
import cyber.ru.model.BlogModel
import cyber.ru.model.NewsModel
import cyber.ru.model.PollModel
import cyber.ru.model.VideoModel
import androidx.recyclerview.widget.DividerItemDecoration
import decoration.ItemDividerDecoration as PollDividerDecoration
import app.model.FeedCommentsModel as CommentModel
import app.model.SendPollModel as PollResultModel
import app.model.VoteChooseModel as PollVoteRecord
import app.model.TestRateModel as RateResultModel
import app.ui.PreviewFragment as ImagePreviewFragment
import metrics.Dimensions
import app.ui.items.BaseViewHolder as BaseHolder
import app.ui.items.CommentViewHolder as CommentHolder
import app.ui.items.PollVoteViewHolder
import app.mapper.ModelMapper
import app.presenter.NetworkErrorHandler
import app.presenter.TagLinkSaver
import app.utils.AppUtils.Companion.bindObservable
import image.transform.Refreshable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import id.IntPreference
import id.SetSerializer
import id.StringSerializer
import app.presenter.CommentPresenter as CommentsPresenter
import app.presenter.FeedLoader as FeedPresenter
import app.presenter.PostLinkMapper
import app.presenter.PollPresenter
import app.view.PollView
import app.utils.AppUtils.Companion.openUrl
import ads.CommentSource
import app.presenter.RatingPresenter3
import ru.cyber.R
import app.common.fromHtmlCompat
import app.common.resolveColor
import org.jsoup.Jsoup
import app.common.AppUtils
import app.common.showComplaintDialog as showCommentActions
import views.CommentsView
import app.view.ErrorView
import app.view.FeedView
import app.presenter.PollVoteListener
import utils.toTypeKey
import listener.EventListener as PollVoteCallback
import app.mapper.ModelMapper as FeedInteractor
import app.view.PollItemListener as PollStateView

/**
 * The fragment implements every view interface its presenters report to, so each presenter is
 * built with this fragment as both view and error view. JavaScript is switched on for the body
 * WebView in onViewCreated, which is what the SuppressLint covers.
 */
@SuppressLint("SetJavaScriptEnabled")
class FeedFragment : BaseFragment(R.layout.re_fragment_feed),
        FeedView, CommentsView,
        PollVoteListener, PollView, Refreshable,
        PollStateView, ErrorView {

    /**
     * Created in onViewCreated around the comment list and registered there as a lifecycle
     * observer of this fragment.
     */
    private lateinit var wpAdWrapper: WPAdWrapper
    /**
     * Built in onViewCreated. shouldOverrideUrlLoading also uses its feedCache API and passes it
     * to TagLinkSaver and NetworkErrorHandler.
     */
    private lateinit var feedPresenter: FeedPresenter
    /**
     * FeedBindingFactory binds this from the fragment's existing view, so reading it before the
     * view exists fails because requireView throws. When the view is destroyed, ViewDestroyer
     * tears down the WebView.
     */
    private val binding: ReFragmentFeedBinding by viewBinding(FeedBindingFactory(), ViewDestroyer)

    /**
     * Set in onCreate from the "type" argument, or derived from the model's docTypeId. If neither
     * is given, the field stays uninitialized and any read of it throws.
     */
    private lateinit var type: String
    /**
     * Id of the shown item; when a model is passed, its id replaces the "id" argument. It goes
     * into every comment load, every intent and every analytics label here.
     */
    var contentId: Int = 0
    /**
     * Taken from a BlogModel in bindModel and passed to the comments screen as "blog_id"; it stays
     * zero for other types.
     */
    private var blogId: Int = 0
    /**
     * Position from the arguments, forwarded to pollResultPresenter.updateItem when no vote is
     * stored for the poll.
     */
    var modelPosition: Int = 0

    /**
     * Makes the activity's comment animation start at most once per fragment instance.
     */
    private var hasStartedTimer = false
    lateinit var commentsAdapter: CommentsAdapter
    lateinit var pollAdapter: PollVoteAdapter
    /**
     * Guards the header part of bindModel. Title, counters, author and source are written on the
     * first bind only, while tags and the body are rebuilt on every call.
     */
    private var isHeaderBound : Boolean = false
    /**
     * Model passed in the arguments, if any. onPollVoteUpdated and refreshComments read it.
     */
    private var baseModel: BaseModel? = null

    /**
     * Stored poll votes as JSON strings under the "poll_vote" key of the IntPreference delegate.
     * The set is never changed in place: the code builds a new set and assigns it, so the
     * delegate's setter receives the whole value.
     */
    private var vote: Set<String> by IntPreference("poll_vote", HashSet<String>(), SetSerializer, StringSerializer)

    /**
     * Sends comment ratings ("plus" or "fuuu") from the adapter callbacks; the results come back
     * through onReplyResult.
     */
    private val commentsPresenter: RatingPresenter3 by lazy { RatingPresenter3(CommentSource(0), this, this) }
    /**
     * Loads the comment preview; bindModel and refreshComments ask it for three comments.
     */
    val statsTracker: CommentsLoader by lazy {
        CommentsPresenter(null, this, this)
    }
    /**
     * Sends a poll vote; ViewVoteListener calls loadAndShow on it.
     */
    val pollVotePresenter: PollVoter by lazy { ItemPresenter(ItemMapper(), this, this) }
    /**
     * Asked for a poll's current state when no vote for that poll is stored.
     */
    private val pollResultPresenter: ItemLoadPresenter by lazy { ItemLoadPresenter(ModelMapper(), this, this) }
    /**
     * Loads the poll attached to a blog post or news item when its pollId is positive.
     */
    private val viewsCounter: PollPresenter by lazy { PollPresenter(ModelMapper(), this, this) }

    /**
     * Built on first use, so it holds contentId, type and blogId as they were at that moment;
     * later changes to those fields do not reach it. bindModel may add "write_comment" to it.
     */
    val commentsIntent: Intent by lazy {
        Intent(activity, FeedCommentsListActivity::class.java)
                .putExtra("id", contentId)
                .putExtra("type", type)
                .putExtra("blog_id", blogId)
    }

    /**
     * Adapter position of the last comment rated on this screen, or -1 before any rating.
     * onReplyResult uses it to write back the server's total.
     */
    private var replyPosition = -1
    /**
     * Extra query values sent with every comment load; onCreate puts order=top10 in it.
     */
    private val extraParams = HashMap<String, String>()

    // Each record is a VoteChooseModel's JSON (poll id and variant id); an id matches a whole number in it.
    private fun hasVote(votedId: Int): Boolean =
            vote.filter { it.contains(Regex("(?<!\\d)$votedId(?!\\d)")) }
                    .iterator().asSequence()
                    .any()

    /**
     * Rolls back a rating the adapter callbacks applied at once. For "plus" the total drops by one
     * and isRatePlus is cleared; for "fuuu" the total rises by one and isRateMinus is cleared. In
     * both cases the pressed button returns to the inactive look. Example: a total of 5 shows 6
     * after a plus tap, and this call brings it back to 5. Holders other than CommentHolder, and
     * any other vote string, are left alone.
     */
    private fun updateVoteButtons(b: BaseHolder<*>?, model: CommentModel?, vote: String?) {
        if (b is CommentHolder) {
            if (vote == "plus") {
                model?.apply{
                    b.rateCountView.text = (--rateTotal).toString()
                    isRatePlus = false
                }

                b.rateUpView.apply {
                    context?.let { context ->
                        setBackgroundResource(R.drawable.bg_button_reply)
                        setColorFilter(context.resolveColor(R.attr.colorInactiveDark))
                    }
                }
            } else if (vote == "fuuu"){
                model?.apply{
                    b.rateCountView.text = (++rateTotal).toString()
                    isRateMinus = false
                }

                b.rateDownView.apply {
                    context?.let { context ->
                        setBackgroundResource(R.drawable.bg_button_reply)
                        setColorFilter(context.resolveColor(R.attr.colorInactiveDark))
                    }
                }
            }
        }
    }

    /**
     * Switches the status layout to its content state. bindModel calls this directly for polls,
     * which have no page load to wait for.
     */
    fun showStatusSuccess(){
        binding.ltStatus.showContent()
    }

    /**
     * Handles a vote result, which counts only when status is 1 and the variant list is not null.
     * The vote record is added to a copy of the stored set and the adapter gets the new variant
     * counts. The total-votes text is then redrawn, and a Dimensions event with the item id, the
     * voted variant and the position is emitted when a model was passed in.
     */
    override fun showItem(statusModel: PollResultModel, votedId: Int, replyPosition: Int){
        if (statusModel.data?.variants != null) {
            if (statusModel.status == 1) {
                val set = hashSetOf<String>()
                set.addAll(vote)
                // Each record is the Gson JSON of a VoteChooseModel holding the poll id and the
                // variant id; hasVote later matches ids against these strings.
                set.add(Gson().toJson(PollVoteRecord(statusModel.data.id, votedId)))
                vote = set

                pollAdapter.updateVotes(statusModel.data.variants)
                // Redraws rows 0 to size-1, one for each variant returned.
                pollAdapter.notifyItemRangeChanged(0, statusModel.data.variants.size)
                binding.txtVotes.text = resources.getQuantityString(R.plurals.poll_votes,
                        statusModel.data.votes, statusModel.data.votes)
                baseModel?.let { App.instance.defaultService.emit(Dimensions(it.id, votedId, replyPosition)) }
            }
        }
    }

    /**
     * Builds the vote list for a poll that came attached to a blog or news item and shows its
     * title. Taps on it go to ViewVoteListener.
     */
    override fun showPoll(model: PollModel) {
        binding.rvPoll.visibility = View.VISIBLE
        binding.txtVotes.visibility = View.VISIBLE
        binding.txtTitleVote.visibility = View.VISIBLE
        binding.txtTitleVote.text = model.title

        pollAdapter = PollVoteAdapter(PollVoteAdapter.Config(model.variants.toMutableList(), model.voted).apply {
            listener = ViewVoteListener(model, this@FeedFragment)
        })

        // An ended poll is treated as voted, so results show and ViewVoteListener ignores taps.
        if (model.state?.code == "ended") {
            model.voted = true
            pollAdapter.showResults = true
        }

        val manager = LinearLayoutManager(context)
        binding.rvPoll.addItemDecoration(PollDividerDecoration(false))
        binding.rvPoll.layoutManager = manager
        binding.rvPoll.adapter = pollAdapter

        // If a stored record contains this poll's id, the poll is marked voted and every variant
        // whose id also appears in a record is flagged as clicked. Otherwise the presenter is
        // asked for the poll's current state.
        if (hasVote(model.id)) {
            model.voted = true
            model.variants
                    .filter {
                        hasVote(it.id)
                    }.forEachIndexed{ index, vote ->
                        vote.clicked = true
                        pollAdapter.showResults = true
                        pollAdapter.notifyItemChanged(index)
                    }
        } else {
            pollResultPresenter.updateItem(model.id, modelPosition)
        }

        // Ended polls use a plural text of their own for the same vote count.
        if (model.state?.code == "ended") {
            binding.txtVotes.text = context?.resources?.getQuantityString(R.plurals.poll_votes_ended,
                    model.votes, model.votes)
        } else {
            binding.txtVotes.text = context?.resources?.getQuantityString(R.plurals.poll_votes,
                    model.votes, model.votes)
        }
    }

    /**
     * Fills the screen from a loaded item. The header is written once, while tags and the body are
     * written on every call, and then the three-comment preview is requested if the item has
     * comments. Polls get a vote list instead of the WebView; other types get generated HTML with
     * inline style and a tap script.
     */
    override fun bindModel(model: BaseModel) {
        (activity as? FeedActivity)?.run {
            this.model = model
            updateRating(model)
        }
        if (!isHeaderBound) {
            isHeaderBound = true
            binding.txtTitle.text = model.title?.fromHtmlCompat()
            // Videos keep their count in commentsCount; other models keep it in commentCount.
            if (model is VideoModel) {
                binding.txtCountComments.text = model.commentsCount.toString()
            } else {
                binding.txtCountComments.text = model.commentCount.toString()
            }

            context?.also { context: Context ->
                val drawable = if (model.isHot()){
                    ContextCompat.getDrawable(context, R.drawable.ic_card_fire_hot)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_card_fire_cold)
                }
                binding.txtCountComments.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                binding.txtInfoTitlePost.text = AppUtils.formatRelativeTime(context, model.postedTime)
            }

            // The preview shows up to three comments, so the button names how many more there are.
            // Example: 10 comments gives a label for 7. With 3 or fewer, the button invites the
            // user to write, and the comments screen opens in write mode.
            if (model.commentCount < 4){
                binding.btnComments.text = getString(R.string.hint_comment)
                commentsIntent.putExtra("write_comment", true)
            } else {
                binding.btnComments.text = resources.getQuantityString(R.plurals.btn_comments_count,
                        model.commentCount - 3, model.commentCount - 3)
            }

            // The comment animation starts on the first bind that has comments, and only if the
            // activity has an animation.
            if (model.commentCount > 0 && !hasStartedTimer) {
                if ((activity as? FeedActivity)?.commentAnimation != null ) {
                    (activity as? FeedActivity)?.commentAnimation?.start()
                    hasStartedTimer = true
                }
            }

            // The nick comes first; a blog falls back to its userName, and with neither the author
            // line is hidden.
            if (model.nick.isNullOrEmpty()) {
                if (model is BlogModel && !model.userName.isNullOrEmpty()) {
                    binding.txtAuthor.text = resources.getString(R.string.author).format(model.userName)
                } else {
                    binding.txtAuthor.visibility = View.GONE
                }
            } else {
                binding.txtAuthor.text = resources.getString(R.string.author).format(model.nick)
            }
            if (model.sourceLinkTitle.isNullOrEmpty()) {
                binding.txtSource.visibility = View.GONE
            } else {
                val sourceText = resources.getString(R.string.source_news).format(model.sourceLinkTitle)
                val link = SpannableString(sourceText)
                val news = ModelLinkSpan(model, this)
                // the link starts after the localized "source" prefix
                val language = "ru"
                val startIdx = if (language == "en") 8 else 10
                link.setSpan(news, startIdx, link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.txtSource.text = link
                // LinkMovementMethod makes the span clickable, and the transparent highlight hides
                // the press colour.
                binding.txtSource.movementMethod = LinkMovementMethod.getInstance()
                binding.txtSource.highlightColor = Color.TRANSPARENT
            }
        }


        // Tags are rebuilt on every bind: old chips are removed, tags with id 0 are skipped, and
        // the row is hidden when no chip was added.
        model.tags.run {
            binding.flTags.visibility = View.VISIBLE
            binding.flTags.removeAllViews()
            forEach { tag ->
                if (tag.id != 0) {
                    val textView =
                        LayoutInflater.from(context).inflate(R.layout.layout_tag, binding.flTags, false) as TextView
                    textView.let {
                        it.text = tag.name
                        it.setOnClickListener { _ ->
                            onTagClick(tag.subtype, tag.id, tag.link)
                        }
                        binding.flTags.addView(it)
                    }
                }
            }
            if (binding.flTags.childCount > 0)
                binding.flTags.visibility = View.VISIBLE
            else
                binding.flTags.visibility = View.GONE
        }

        binding.btnComments.visibility = View.VISIBLE

        // Polls replace the WebView with the vote list. The listener here is PollVoteHandler,
        // while showPoll uses ViewVoteListener; the handling of ended polls and stored votes is
        // the same.
        if (model is PollModel) {
            binding.wbNews.visibility = View.GONE
            binding.ltContainer.visibility = View.VISIBLE
            binding.rvPoll.visibility = View.VISIBLE
            binding.txtVotes.visibility = View.VISIBLE

            pollAdapter = PollVoteAdapter(PollVoteAdapter.Config(model.variants.toMutableList(), model.voted).apply {
                listener = PollVoteHandler(model, this@FeedFragment)
            })

            if (model.state?.code == "ended") {
                model.voted = true
                pollAdapter.showResults = true
            }

            val manager = LinearLayoutManager(context)
            binding.rvPoll.addItemDecoration(PollDividerDecoration(false))
            binding.rvPoll.layoutManager = manager
            binding.rvPoll.adapter = pollAdapter

            if (hasVote(model.id)) {
                model.voted = true
                model.variants
                        .filter {
                            hasVote(it.id)
                        }.forEachIndexed{ index, vote ->
                            vote.clicked = true
                            pollAdapter.showResults = true
                            pollAdapter.notifyItemChanged(index)
                        }
            } else {
                pollResultPresenter.updateItem(model.id, modelPosition)
            }

            if (model.state?.code == "ended") {
                binding.txtVotes.text = resources.getQuantityString(R.plurals.poll_votes_ended, model.votes, model.votes)
            } else {
                binding.txtVotes.text = resources.getQuantityString(R.plurals.poll_votes, model.votes, model.votes)
            }
        } else {
            binding.wbNews.visibility = View.VISIBLE

            // Picks the body by type: a player wrapper for videos, rewritten content for blogs and
            // raw content for everything else. Blog and news items with a positive pollId also
            // start loading their poll.
            val html = when (model) {
                is VideoModel -> buildVideoHtml(model.link)
                is BlogModel -> {
                    var blogHtml = model.content?.let { html ->
                        val document = Jsoup.parse(html)
                        // Each image with a src first shows the raw cover resource. Its onload
                        // handler clears itself and then sets the real src, which Gson writes as a
                        // quoted, escaped JavaScript string. Clearing onload first stops the
                        // handler from running again when the real image loads.
                        document.select("img").filter { it.hasAttr("src") }.forEach { post ->
                            val src = post.attr("src")
                            post.attr("src", readCoverHtml())
                            post.attr("onload", "this.onload=null;this.src=${Gson().toJson(src)}")
                        }
                        document.html()
                    }
                    // these blogs hold a single embedded video
                    if (model.blogId == 40006 || model.blogId == 40007) {
                        // Every iframe with a src overwrites videoLink, so the last one wins. Its
                        // src is HTML-decoded here before buildVideoHtml encodes it again.
                        var videoLink: String? = null
                        blogHtml?.let { content ->
                            Jsoup.parse(content).select("iframe")
                                    .filter { it.hasAttr("src") }
                                    .forEach { videoLink = it.attr("src").fromHtmlCompat().toString() }
                        }
                        blogHtml = buildVideoHtml(videoLink)
                    }
                    model.run {
                        if (pollId > 0)
                            viewsCounter.loadPoll(pollId)
                    }
                    blogHtml
                }
                else -> model.content.also {
                    if (model is NewsModel) {
                        model.run {
                            if (pollId > 0)
                                viewsCounter.loadPoll(pollId)
                        }
                    }
                }
            }

            if (html != null) {
                // The theme text colour is an ARGB int. toHexString gives, for example,
                // "ff333333", and dropping the first two digits leaves "333333" for the CSS
                // colour.
                val hexColor = Integer.toHexString(binding.wbNews.context.resolveColor(android.R.attr.textColor))
                val styleColor = hexColor.substring(0, 0) + hexColor.substring(2, hexColor.length)
                // The inline CSS uses the bundled font from the app's assets and the theme text
                // colour, and gives iframes a 16:9 frame: a height of 56.25vw is 9/16 of the
                // width. Inside the wrapper, the ratio image sizes the box and the iframe is
                // stretched over it.
                val style = """
                            <style>
                                @font-face {
                                    font-family: 'play_regular';
                                    src: url('file:///android_asset/fonts/play_regular.ttf');
                                }

                                p,
                                html,
                                body {
                                    font-family: 'play_regular';
                                    font-size: 14px;
                                    color: #$styleColor;
                                }

                                img {
                                    max-width: 100%;
                                    height: auto;
                                }
                                a:visited,
                                a:active,
                                a:focus,
                                a {
                                    color: #619CE7;
                                    text-decoration: none;
                                }

                                iframe {
                                    width: 100%;
                                    height: 56.25vw;
                                }

                                .wrapper {
                                    width:100%;
                                    height:100%;
                                    margin:0 auto;
                                }

                                .h_iframe {
                                    position:relative;
                                }

                                .h_iframe .ratio {
                                    display:block;
                                    width:100%;
                                    height:auto;
                                }

                                .h_iframe iframe {
                                    position:absolute;
                                    top:0;
                                    left:0;
                                    width:100%;
                                    height:100%;
                                }
                            </style>
                            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1, user-scalable=0">
                        """

                // Runs after the body. A tap on any image calls the "Android" bridge: it opens the
                // parent link when there is one that lacks "s5o", and otherwise shows the image
                // preview. The default action is cancelled either way.
                val script = """
                            <script type="text/javascript">
                                var elem = document.querySelectorAll('img');
                                for(var i=elem.length; i--;) {
                                    elem[i].addEventListener("click" , function (e) {
                                        if (e.target.parentElement.href != null && !e.target.parentElement.href.includes("s5o")) {
                                            Android.openLink(e.target.parentElement.href);
                                        } else {
                                            Android.showPreview(e.target.src);
                                        }
                                        
                                        e.preventDefault();
                                    });
                                }
                            </script>
                        """

                // The base URL gives relative links a host, and in-page links then contain
                // "portal", so shouldOverrideUrlLoading resolves them inside the app.
                binding.wbNews.loadDataWithBaseURL(
                        "https://portal.example",
                        "$style$html$script",
                        "text/html",
                        "UTF-8",
                        null
                )
            }
        }

        // For blogs, the info line gains the blog title and replaces the plain time set in the
        // header; blogId is stored for the reply intents.
        if( model is BlogModel) {
            blogId = model.blogId
            context?.also { context ->
                binding.txtInfoTitlePost.text = getString(R.string.blog_info_title,
                        AppUtils.formatRelativeTime(context, model.postedTime), model.blogTitle)
            }
        }
        // The loading state stays until pageFinishedClient shows the content, or, for polls, until
        // showStatusSuccess below.
        binding.ltStatus.showLoading()

        // The type key sent to the server comes from substrings of type, checked in order.
        // "blog_post" gives "blog", "material" gives "article", "news_item" gives "news", "poll"
        // gives "poll", and "video" passes through unchanged.
        if (model.commentCount > 0)
            statsTracker.loadComments(contentId, 3,
                    when {
                        type.contains("blog") -> "blog"
                        type.contains("material") || type.contains("article") -> "article"
                        type.contains("news") -> "news"
                        type.contains("poll") -> "poll"
                        else -> type
                    }, 0, extraParams)

        if (model is PollModel)
            showStatusSuccess()
    }

    /**
     * Loads the preview's comments again, as bindModel first loaded them. Before the item is bound
     * (or when it has no comments) there is nothing to reload.
     */
    fun refreshComments() {
        // Falls back to the model the activity holds; with neither, there is nothing to do.
        val model = baseModel ?: (activity as? FeedActivity)?.model ?: return
        if (!isHeaderBound || model.commentCount <= 0) return
        statsTracker.loadComments(contentId, 3, type.toTypeKey(), 0, extraParams)
    }

    fun onRequestFinished() {}

    /**
     * Wires the view in this order: ad wrapper, presenter and first load, comment list, WebView,
     * then the comments button. binding can be read here because the view now exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ad wrapper holds the comment list only through a WeakReference.
        wpAdWrapper = WPAdWrapper(App.instance.settingsHolder.nativeAdsMiniId, WeakReference(binding.rvComments), null)
        lifecycle.addObserver(wpAdWrapper)
        feedPresenter = FeedPresenter(FeedInteractor(), this, this)
        // Starts loading the item by id and type, both of which onCreate must have set.
        feedPresenter.loadFeed(contentId, type)


        val manager = LinearLayoutManager(context)
        binding.rvComments.layoutManager = manager
        binding.rvComments.setHasFixedSize(false)
        // Nested scrolling is off, and the list may change size as comments arrive.
        binding.rvComments.isNestedScrollingEnabled = false

        commentsAdapter = CommentsAdapter(CommentsAdapter.Config().apply {
            // The adapter reports comment actions through these callbacks: onCreated opens the
            // actions dialog, onLoaded rates down, onChanged toggles the parent line, onFailed
            // opens a reply, and onCancelled rates up.
            listener = object : CommentCallback {
                override fun onCreated(holder: CommentHolder) {
                    showCommentActions(holder.itemView.context, CommentLikeHandler(this@FeedFragment, holder))
                }

                // Rates the comment down on screen at once: it sets the flag, lowers the total by
                // one, activates the minus button and then sends the "fuuu" request. The position
                // is kept in replyPosition so onReplyResult can update the same comment.
                override fun onLoaded(holder: BaseHolder<*>) {
                    if (holder is CommentHolder) {
                        App.instance.analyticsTracker
                                .logEvent("content/comment_rate", contentId.toString(), "feed/$contentId")
                        replyPosition = holder.adapterPosition
                        val comment = commentsAdapter.getCommentAt(replyPosition)
                        if (comment != null) {
                            comment.isRateMinus = true
                            holder.rateCountView.text = (--comment.rateTotal).toString()
                            holder.rateDownView.setBackgroundResource(R.drawable.bg_button_minus_active)
                            holder.rateDownView.setColorFilter(
                                    ContextCompat.getColor(holder.itemView.context, R.color.colorDireStart))
                            commentsPresenter.loadRating("fuuu", comment.serviceId.orEmpty(), holder, comment)
                        }
                    }
                }

                override fun onChanged(holder: CommentHolder) {
                    val comment = commentsAdapter.getCommentAt(holder.adapterPosition)
                    if (comment != null) {
                        // Toggles whether the parent comment's info shows, keeping the flag on the
                        // comment model.
                        if (comment.showParent) {
                            comment.showParent = false
                            holder.parentInfoView.visibility = View.GONE
                        } else {
                            comment.showParent = true
                            holder.parentInfoView.visibility = View.VISIBLE
                        }
                    }
                }

                // Opens the comments screen in write mode as a reply to this comment, passing the
                // comment's id and its position.
                override fun onFailed(holder: BaseHolder<*>) {
                    App.instance.analyticsTracker.logEvent("content/comment_answer", "click", "feed/$contentId")
                    var position = holder.adapterPosition
                    // the loader row shifts the comment positions by one
                    if (commentsAdapter.hasLoadingFooter) {
                        position--
                    }
                    val intent = Intent(activity, FeedCommentsListActivity::class.java)
                            .putExtra("id", contentId)
                            .putExtra("type", type)
                            .putExtra("blog_id", blogId)
                            .putExtra("write_comment", true)
                    val comment = commentsAdapter.getCommentAt(position)
                    startActivity(intent.putExtra("p_comment_id", comment?.id)
                            .putExtra("reply_pos", position))
                }

                // Same steps as onLoaded for a plus rating: the total rises by one, the plus
                // button turns active, and then the "plus" request goes out.
                override fun onCancelled(holder: BaseHolder<*>) {
                    if (holder is CommentHolder) {
                        App.instance.analyticsTracker
                                .logEvent("content/comment_rate", contentId.toString(), "feed/$contentId")
                        replyPosition = holder.adapterPosition
                        val comment = commentsAdapter.getCommentAt(replyPosition)
                        if (comment != null) {
                            comment.isRatePlus = true
                            holder.rateCountView.text = (++comment.rateTotal).toString()
                            holder.rateUpView.setBackgroundResource(R.drawable.bg_button_plus_active)
                            holder.rateUpView.setColorFilter(ContextCompat.getColor(view.context, R.color.colorRadiantEnd))
                            commentsPresenter.loadRating("plus", comment.serviceId.orEmpty(), holder, comment)
                        }
                    }
                }
            }
        })

        binding.rvComments.adapter = commentsAdapter
        binding.rvComments.addItemDecoration(
                DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(view.context, R.drawable.feed_list_divider)?.let { setDrawable(it) } })

        // Registered under "Android", the name the injected script calls.
        binding.wbNews.addJavascriptInterface(JsBridge(activity), "Android")
        binding.wbNews.setView(this)
        binding.wbNews.setBackgroundColor(view.context.resolveColor(R.attr.colorPrimary))
        binding.wbNews.webViewClient = object : WebViewClient() {
            // The content shows, and the loading wheel goes, once the page has loaded.
            override fun onPageFinished(view: WebView, url: String) {
                pageFinishedClient.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                url?.let {
                    if (url.contains("portal")) {
                        val path = url.substringAfter("portal.example/").removeSuffix("/")
                        bindObservable(feedPresenter.feedCache.api.getTagUrl(path).map(PostLinkMapper(url)),
                                this@FeedFragment)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(TagLinkSaver(feedPresenter, url)::invoke, NetworkErrorHandler(feedPresenter)::invoke)
                    } else {
                        context?.openUrl(url)
                    }
                }

                return true
            }
        }

        // Handles HTML5 fullscreen video from the page; nothing happens when the host is not a
        // FeedActivity.
        binding.wbNews.webChromeClient = object : WebChromeClient() {
            private val a = activity as? FeedActivity

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)

                // Inside run, the plain binding is the activity's, which owns videoContainer; the
                // fragment's own binding is reached through this@FeedFragment. The video view
                // fills the container (-1 is MATCH_PARENT), the window goes fullscreen with the
                // screen kept on, and the orientation turns to sensor landscape.
                a?.run {
                    binding.videoContainer.visibility = View.VISIBLE
                    this@FeedFragment.binding.ltStatus.visibility = View.INVISIBLE
                    binding.videoContainer.addView(view, ViewGroup.LayoutParams(-1, -1))

                    window.attributes =
                            window.attributes.apply {
                                @Suppress("DEPRECATION")
                                flags = flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                            }
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()

                // Reverses onShowCustomView: both window flags are cleared with and/inv, the
                // screen returns to portrait, and the container is hidden.
                a?.run {
                    binding.videoContainer.removeAllViews()

                    window.attributes =
                            window.attributes.apply {
                                @Suppress("DEPRECATION")
                                flags = flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() and
                                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                            }
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    binding.videoContainer.visibility = View.GONE
                    this@FeedFragment.binding.ltStatus.visibility = View.VISIBLE
                }
            }


        }

        // JavaScript must be on for the image tap script and the bridge; the wide viewport with
        // overview mode fits the page to the screen width.
        binding.wbNews.settings.apply {
            userAgentString = "Android"
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
        }

        // Opens the comments screen with commentsIntent, which may carry "write_comment" from
        // bindModel.
        binding.btnComments.setOnClickListener {
            startActivity(commentsIntent)
        }
        // Starts the ad wrapper's scroll watching once the list and its adapter are set.
        wpAdWrapper.observeScroll()
    }

    // The link goes into the markup as attribute text, escaped, so it stays one attribute value.
    private fun buildVideoHtml(videoLink: String?) = """<div class="wrapper">
                    <div class="h_iframe">
                        <img class="ratio" width=640 height=360 src="${readCoverHtml()}"/>
                        <iframe src="${videoLink?.let { TextUtils.htmlEncode(it) }}" frameborder="0" allowfullscreen="true"/>
                    </div>
            </div>"""

    /**
     * Reads the whole raw resource with one read sized by available() and decodes it as UTF-8. The
     * resulting text is used as an image src in blog bodies and in the video wrapper.
     */
    private fun readCoverHtml(): String = this.resources.openRawResource(R.raw.img_cover)
            .use { stream ->
                val bytes = ByteArray(stream.available())
                stream.read(bytes)
                String(bytes, Charsets.UTF_8)
            }

    /**
     * Network, connection and server errors all show the same connection-error toast; showError
     * shows nothing.
     */
    override fun showNetworkError() {
        showToast(R.string.connection_error)
    }

    override fun showConnectionError() {
        showToast(R.string.connection_error)
    }

    override fun onServerError() {
        showToast(R.string.connection_error)
    }

    override fun onConnectionError() {
        Toast.makeText(context, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
    }

    override fun showError() {

    }

    override fun onComplaintSuccess() {
        showToast(R.string.complaint_success)
    }

    override fun showInnerError() {
        showToast(R.string.inner_error)
    }

    /**
     * Puts the comment list into a loading state. It first removes the first item when
     * hasLoadingFooter is set, then clears the items, then inserts one null entry at the top
     * unless a null is already present.
     */
    override fun showCommentsLoader() {
        commentsAdapter.run {
            if (hasLoadingFooter && hasLoadingFooter) {
                items.removeAt(0)
                notifyItemRemoved(0)
                hasLoadingFooter = false
            }

            clear()
            if (!items.contains(null)) {
                items.add(0, null)
                notifyItemInserted(0)
            }
        }
    }

    /**
     * Appends the loaded comments to the adapter.
     */
    override fun showComments(models: List<Any>) {
        commentsAdapter.addItems(models)
    }

    /**
     * Hides the body and shows error state 1. The retry runs refresh only while the view still
     * exists, and refresh only shows the container and the content; it starts no new load.
     */
    override fun showLoadError() {
        binding.ltContainer.visibility = View.GONE
        binding.ltStatus.showContent()
        binding.ltStatus.showError(1) {
            view?.let{
                refresh()
            }
        }
    }

    override fun showLoading() {
        binding.ltStatus.showLoading()
    }

    override fun hideLoading() {
        binding.ltStatus.hideLoading()
    }

    /**
     * The WebView is resumed after the fragment resumes and paused before the fragment pauses.
     */
    override fun onResume() {
        super.onResume()
        binding.wbNews.onResume()
    }

    override fun onPause() {
        binding.wbNews.onPause()
        super.onPause()
    }

    /**
     * Reads the arguments, after which a passed model overrides id and type. The type must come
     * from one of these two sources, because later code reads the lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (arguments)?.run {
            if (containsKey("model")) baseModel = getParcelable("model")
            if (containsKey("id")) contentId = getInt("id")
            if (containsKey("type")) type = requireNotNull(getString("type")) {
                "type cannot be null"
            }
            if (containsKey("model_position")) modelPosition = getInt("model_position")
        }

        baseModel?.let{
            // docTypeId maps to the type names used elsewhere here: 1 is blog_post, 3 is material,
            // 7 is news_item, 11 is video and 14 is poll. Any other id gives an empty type, which
            // the comment type key then passes through.
            type = when(it.docTypeId){
                1 -> "blog_post"
                3 -> "material"
                7 -> "news_item"
                11 -> "video"
                14 -> "poll"
                else -> ""
            }
            contentId = it.id
        }

        extraParams["order"] = "top10"
    }

    /**
     * Shows the login prompt and rolls back the rating that was applied on screen.
     */
    override fun onVoteSelected(b: BaseHolder<*>?, cModel: CommentModel?, vote: String) {
        (activity as? LoginBaseActivity)?.showLogin(R.string.auth_for_vote, "feed/$contentId", "rate")
        updateVoteButtons(b, cModel, vote)
    }

    /**
     * On success (messageOk is set), the comment at replyPosition takes the server's rateAfter.
     * Otherwise the error is shown and the rating is rolled back.
     */
    override fun onReplyResult(statusModel: RateResultModel, b: BaseHolder<*>?, vote: String, cModel: CommentModel?) {
        if (statusModel.messageOk != null) {
            commentsAdapter.getCommentAt(replyPosition)?.rateTotal = statusModel.rateAfter
        } else {
            Toast.makeText(activity, statusModel.error, Toast.LENGTH_SHORT).show()
            updateVoteButtons(b, cModel, vote)
        }
    }

    override fun onPollItemClicked(statusModel: PollResultModel, pollItemId: Int, replyPosition: Int) {
    }

    /**
     * Marks the passed poll as voted, flags the variant with the chosen id and adds the vote
     * record to a copy of the stored set. Nothing happens when the model is not a PollModel.
     */
    override fun onPollVoteUpdated(pollId: Int, votedId: Int, replyPosition: Int) {
        (baseModel as? PollModel)?.apply {
            this.voted = true
            this.variants
                    .filter { it.id == votedId }
                    .forEachIndexed { index, vote ->
                        vote.clicked = true
                        pollAdapter.notifyItemChanged(index)
                    }

            vote = HashSet(vote).apply {
                add(Gson().toJson(PollVoteRecord(pollId, votedId)))
            }
        }
    }

    /**
     * Methods the page's JavaScript calls through the "Android" name; WebView runs them on its own
     * thread, not the main thread. openLink opens a URL outside the app, and showPreview opens the
     * image preview fragment with a "url" argument.
     */
    inner class JsBridge(val activity: FragmentActivity?) {
        @JavascriptInterface
        fun openLink(url: String){
            activity?.openUrl(url)
        }

        @JavascriptInterface
        fun showPreview(url: String) {
            (activity as? FeedActivity)?.showFragment(ImagePreviewFragment().apply{
                val bundle = Bundle()
                bundle.putString("url", url)
                arguments = bundle
            })
        }
    }

    /**
     * Created together with the fragment, before onViewCreated sets the WebView client that
     * forwards onPageFinished to it.
     */
    private val pageFinishedClient = object: WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            binding.ltContainer.visibility = View.VISIBLE
            binding.ltStatus.showContent()
            super.onPageFinished(view, url)
        }
    }

    /**
     * A tag without an id opens its link. Team, person and tournament tags open their screens with
     * the id and log a profile event, and every other tag type opens the link.
     */
    override fun onTagClick(
        tagTypesEnum: TagTypesEnum,
        tagId: Int?,
        tagLink: String
    ) {
        if (tagId == null) {
            context?.openUrl(tagLink)
            return
        }
        when(tagTypesEnum){
            TagTypesEnum.TEAM -> {
                startActivity(Intent(activity, TeamActivity::class.java)
                    .putExtra("tagId", tagId))
                App.instance.analyticsTracker
                    .logEvent("to_profile_team", tagId.toString(), "feed/${contentId}")
            }
            TagTypesEnum.PERSON -> {
                startActivity(Intent(activity, PlayerActivity::class.java)
                    .putExtra("tagId", tagId))
                App.instance.analyticsTracker
                    .logEvent("to_profile_player", tagId.toString(), "feed/${contentId}")
            }
            TagTypesEnum.TOURNAMENT -> {
                startActivity(Intent(activity, TournamentActivity::class.java)
                    .putExtra("tagId", tagId))
                App.instance.analyticsTracker
                    .logEvent("to_profile_tournament", tagId.toString(), "feed/${contentId}")
            }
            else -> context?.openUrl(tagLink)
        }
    }

    /**
     * Makes the container visible and switches the status layout to content; it does not reload
     * any data.
     */
    override fun refresh() {
        binding.apply {
            if (ltContainer.visibility != View.VISIBLE)
                ltContainer.visibility = View.VISIBLE

            ltStatus.showContent()
        }
    }

    /**
     * Handles a tap on a variant in a poll built by showPoll. Taps count only while the poll is
     * not voted. A counted tap logs the vote, sends it for the tapped position and marks the
     * variant, the poll and the adapter as voted before the result arrives. The holder must not be
     * null.
     */
    class ViewVoteListener(private val model: PollModel, private val feed: FeedFragment): PollVoteCallback {

        override fun onEvent(holder: PollVoteViewHolder?) {
            model.apply {
                if (!model.voted) {
                    val position = holder!!.adapterPosition
                    App.instance.analyticsTracker.logEvent("poll_vote", feed.id.toString(), "")
                    feed.pollVotePresenter.loadAndShow(id, variants[position].id, position)
                    variants[position].clicked = true
                    voted = true
                    feed.pollAdapter.showResults = true
                }
            }
        }
    }

    companion object {

        /**
         * Colours a score by its sign: 0 gets the draw colour, a negative score the lose colour
         * and a positive one the win colour; for example, -2 shows in the lose colour.
         */
        fun setScoreColor(context: Context, view: TextView, rating: Int){
            when {
                rating == 0 -> view.setTextColor(ContextCompat.getColor(context, R.color.colorTextDraw))
                rating < 0 -> view.setTextColor(ContextCompat.getColor(context, R.color.colorTextLose))
                else -> view.setTextColor(ContextCompat.getColor(context, R.color.colorTextWin))
            }
        }

    }

    /**
     * The view-binding delegate calls this when the view is destroyed. It removes the "Android"
     * bridge and destroys the WebView.
     */
    object ViewDestroyer: (ReFragmentFeedBinding) -> Unit {

        override fun invoke(binding: ReFragmentFeedBinding) {
            binding.wbNews.apply {
                removeJavascriptInterface("Android")
                destroy()
            }
        }
    }

    /**
     * Binds to the fragment's existing view through requireView, so it works only while that view
     * exists.
     */
    class FeedBindingFactory : (Fragment) -> ReFragmentFeedBinding {

        override fun invoke(fragment: Fragment): ReFragmentFeedBinding {
            return ReFragmentFeedBinding.bind(fragment.requireView())
        }
    }
}

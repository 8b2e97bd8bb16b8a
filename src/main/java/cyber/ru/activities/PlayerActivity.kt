/*
 * Shows one player's profile as a collapsing header and tabbed pages. The header holds the photo,
 * nick, name, flag, team logo and heroes; the tabs are a news feed and, for a player with a team,
 * a games calendar. onCreate reads the intent extras, asks PlayerPresenter to load by tagId or
 * playerId, and binds any model passed in directly. The presenter answers through the PlayerView
 * methods, and showPlayer then wires the favorite and share buttons and builds the pager. Tab
 * changes are logged as screen URLs from getPageUrl, and the tagId that bindPlayer stores drives
 * the favorite icon in onResume.
 */
package cyber.ru.activities

import app.adapters.TabPagerAdapter
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui.listeners.FavoriteBaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.feedback.ResultCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import app.common.applyStatusBarStyle
import app.common.recordException
import app.common.resolveColor
import cyber.ru.App
import cyber.ru.databinding.ActivityPlayerBinding
import cyber.ru.model.NewPlayerModel
import cyber.ru.model.PlayerModel
import cyber.ru.model.TeamPreviewModel
import app.ui.FeedListFragment
import app.ui.binding.ShareCardBinding
import app.common.ShareHelper
import android.widget.TextView
import player.games.PlayerGamesFragment
import app.ui.items.HeroViewHolder
import app.mapper.PlayerDataMapper
import app.presenter.PlayerPresenter
import ru.cyber.R
import image.transform.CircleBorderTransformation
import image.transform.CircleCropTransformation
import utils.findFlag
import views.PlayerView
import kotlin.math.absoluteValue

class PlayerActivity : FavoriteBaseActivity(R.layout.activity_player), PlayerView, ResultCallbacks {

    val binding by viewBinding(ActivityPlayerBinding::bind)

    lateinit var playerPresenter: PlayerPresenter

    /**
     * Comes from the intent's "model" extra or from the first showPlayer call; while it stays
     * non-null, later results are not bound again.
     */
    var player: PlayerModel? = null
    /**
     * Image URL from the "src" extra, shown in imgTeam until bindPlayer loads a team logo.
     */
    var source: String? = null
    /**
     * Ids from the intent, zero when absent; loading prefers tagId when it is above zero, and
     * bindPlayer overwrites tagId with the model's own.
     */
    var playerId: Int = 0
    var tagId: Int = 0

    @JvmField var isLoaded = false

    var favoriteImage: ImageView? = null

    /**
     * Last page logged to analytics; starting at -1 means the first scroll callback on page 0
     * still logs.
     */
    private var currentPage = -1

    override val typeKey: String
        get() = "players"

    override val nameKey: String
        get() = "playersById"

    @JvmField var isFirstLaunch = true

    override fun hideLoading() {
        binding.ltStatus.fadeOutAnimation()
    }

    override fun onComplete() {
        binding.imgShare.isEnabled = true
    }

    override fun showRetry() {
        // Retry passes both stored ids, whereas onCreate sends only one of them and zero for the
        // other.
        binding.ltStatus.showRetry(1) {
            playerPresenter.loadPlayers(playerId, tagId)
        }
    }

    override fun showLoading() {
        binding.ltStatus.showLoading()
    }

    override fun showNewPlayer(player: NewPlayerModel) {
    }

    override fun showPlayer(player: PlayerModel) {
        // A model taken from the intent already counts as bound, so the loaded one then only feeds
        // the buttons and tabs below.
        if (this.player == null) {
            this.player = player
            bindPlayer(this.player!!)
        }
        favoriteImage?.setOnClickListener { view ->
            val tagId = this.player!!.tagId
            val team = player.team ?: return@setOnClickListener
            view.isEnabled = false
            if (isFavorite(tagId, team.name)) {
                removeFavorite("player", view as ImageView, tagId)
            } else {
                addFavorite("player", view as ImageView, tagId)
            }
            view.isEnabled = true
        }
        binding.imgShare.setOnClickListener { view ->
            view.isEnabled = false
            loadFromGallery(player.logo)
        }
        val pagerAdapter = TabPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragmentWithTitle(
            FeedListFragment.newInstance(
                tagId = player.tagId,
                models = player.series
            ),
            getString(R.string.profile)
        )
        // The calendar tab needs a team with a positive id, so the pager holds one or two pages,
        // matching getPageUrl's 0 for news and 1 for games.
        if (player.team != null && player.team!!.id > 0) {
            val playerID = player.id
            val gamesFragment = PlayerGamesFragment()
            gamesFragment.arguments = Bundle().apply { putInt("id", playerID) }
            pagerAdapter.addFragmentWithTitle(
                gamesFragment,
                getString(R.string.calendar)
            )
        }
        binding.viewPager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {}
            // Logging runs on scroll rather than selection: the first scroll callback at a new
            // position logs it once, and currentPage blocks repeats while the scroll goes on.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (currentPage != position) {
                    currentPage = position
                    App.instance.analyticsTracker.logScreen(this@PlayerActivity, getPageUrl(currentPage))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onError(error: Throwable) {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Names the screen by the current tab, e.g. tab 1 of player 7 gives player/7/games.
     */
    override fun getId(): String = getPageUrl(binding.viewPager.currentItem)

    /** The player's team page, with the team's name and logo shown while it loads. */
    private fun openTeam(team: TeamPreviewModel) {
        startActivity(Intent(this, TeamActivity::class.java).putExtra("teamId", team.id)
            .putExtra("tagId", team.tagId).putExtra("txtName", team.name).putExtra("teamImg", team.logo))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        favoriteImage = findViewById(R.id.imgFavorites)
        applyStatusBarStyle(this)

        playerPresenter = PlayerPresenter(PlayerDataMapper(), this, this)

        intent?.let {
            player = it.getParcelableExtra("model")
            source = it.getStringExtra("src")
            playerId = it.getIntExtra("playerId", 0)
            tagId = it.getIntExtra("tagId", 0)
        }
        // tagId takes precedence over playerId. Only the playerId route logs a screen here, while
        // the tagId route waits for the pager. With neither id, page 0 is logged using the intent
        // model's id, which reads as null when there is no model.
        if(tagId > 0) {
            playerPresenter.loadPlayers(0, tagId)
        } else if (playerId > 0) {
            playerPresenter.loadPlayers(playerId, 0)
            App.instance.analyticsTracker.logScreen(this, "player/${playerId}/profile")
        } else {
            App.instance.analyticsTracker.logScreen(this, getPageUrl(0))
        }
        // Shows the passed image as the team logo right away; bindPlayer replaces it when the
        // model's team has a logo.
        Glide.with(this)
            .load(source)
            .apply(RequestOptions().transform(CircleBorderTransformation()).placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
            .into(binding.imgTeam)

        // Binds a model from the intent at once, before any load returns.
        player?.let { bindPlayer(it) }

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.imgTeam.setOnClickListener {
            player?.let { openTeam(it.team ?: return@setOnClickListener) }
        }
        // Загоняем прозрачность на ноль, потом вернем коду
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 0
        animation.fillAfter = true
        binding.tvHiddenNick.startAnimation(animation)

        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                // positionDouble is the collapsed fraction, from 0 when expanded to 1 when fully
                // collapsed. At 0.3 the photo's alpha is 1 - 0.6 = 0.4 and the hidden nick's is
                // 0.4. Past 0.5 the photo is fully transparent, and the nick becomes fully opaque
                // at 0.9.
                val positionDouble = (offset.toDouble() / appBarLayout!!.totalScrollRange).absoluteValue
                binding.imgPlayer.setAlpha((1 - positionDouble * 2).coerceIn(0.0, 1.0).toFloat())
                binding.tvHiddenNick.setAlpha(positionDouble.plus(0.1f).coerceIn(0.0, 1.0).toFloat())
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the favorite state each time the screen resumes, but only once a tagId is
        // known.
        if (tagId > 0) {
            if (isFavorite(tagId, null)) {
                favoriteImage?.setImageResource(activeIconRes)
            } else {
                favoriteImage?.setImageResource(inactiveIconRes)
            }
        }
    }

    fun bindPlayer(player: PlayerModel) {
        // Adopts the model's tagId so that onResume and the favorite button use it.
        tagId = player.tagId
        player.team?.let { team ->
            team.logo?.let { image ->
                Glide.with(this)
                    .load(image)
                    .apply(RequestOptions().transform(CircleBorderTransformation()).placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_team)))
                    .into(binding.imgTeam)
            }
        }
        Glide.with(this)
            .load(player.logo)
            .apply(RequestOptions().transform(CircleCropTransformation()).placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_player)))
            .into(binding.imgPlayer)
        // The flag is looked up by the name flag_ plus the id. When findFlag gives null the name
        // ends in "null" and getIdentifier returns 0, so getDrawable throws; the error is recorded
        // and the country placeholder shows instead.
        val flagDrawable = try {
            ContextCompat.getDrawable(
                this,
                resources.getIdentifier(
                    "flag_" + player.flags.findFlag()?.id,
                    "drawable",
                    getPackageName()
                )
            )
        } catch (e: Throwable) {
            recordException(e)
            null
        }
        Glide.with(this)
            .load(flagDrawable)
            .apply(RequestOptions().placeholder(ContextCompat.getDrawable(this, R.drawable.ic_placeholder_country)).transform(CircleCropTransformation(1, resolveColor(R.attr.colorInactiveDark))))
            .into(binding.imgFlag)
        binding.txtNick.text = player.nick
        binding.tvHiddenNick.text = player.nick
        binding.txtName.text = player.name

        player.heroes?.let { heroes ->
            if (heroes.isNotEmpty()) {
                // Every hero gets an equal-weight, zero-width slot in ltHeroes, so they share the
                // row evenly.
                heroes.forEachIndexed { index, hero ->
                    val itemView = LayoutInflater.from(this).inflate(R.layout.item_hero_in_player, null)
                    val holder = HeroViewHolder(itemView)

                    val params = LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                        // Only the second hero gets side margins, which space it from its
                        // neighbours on both sides.
                        if (index == 1) {
                            setMargins(
                                (8 * Resources.getSystem().displayMetrics.density).toInt(),
                                0,
                                (8 * Resources.getSystem().displayMetrics.density).toInt(),
                                0
                            )
                        }
                    }
                    itemView.layoutParams = params

                    holder.bind(hero)

                    binding.ltHeroes.addView(itemView)
                }
            }

        }
        // Only sets the active icon here; the inactive one is set by onResume.
        if (isFavorite(player.tagId, null)) {
            favoriteImage?.setImageResource(R.drawable.ic_favorites_active)
        }
    }

    /**
     * Maps a page index to its analytics URL, and any other index gives an empty string.
     */
    fun getPageUrl(currentPage: Int): String = when (currentPage) {
        0   -> "player/${player?.id}/news"
        1   -> "player/${player?.id}/games"
        else-> ""
    }


    /**
     * Shares the player's card: its nick and its picture (logo), taken as the header already shows
     * it in imgPlayer, so nothing is loaded again. imgShare comes back on in onComplete.
     */
    private fun loadFromGallery(@Suppress("UNUSED_PARAMETER") logo: String?) {
        val card = ShareCardBinding.inflatePlayer(LayoutInflater.from(this))
        (card.content as TextView).text = player?.nick
        (card.image as ImageView).setImageDrawable(binding.imgPlayer.drawable)
        ShareHelper.share(card.root, this)
    }
}

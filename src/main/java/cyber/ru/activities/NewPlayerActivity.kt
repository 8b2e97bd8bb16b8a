package cyber.ru.activities

import app.adapters.TabPagerAdapter
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.common.applyStatusBarStyle
import app.common.resolveColor
import cyber.ru.App
import cyber.ru.databinding.ActivityPlayerBinding
import cyber.ru.model.NewPlayerModel
import cyber.ru.model.PlayerModel
import app.ui.FeedListFragment
import ui.feedback.ResultCallbacks
import app.games.PlayerGamesFragment
import app.ui.items.HeroViewHolder
import app.ui.listeners.ActionClickListener
import app.ui.listeners.FavoriteBaseActivity
import app.ui.listeners.HeaderOffsetListener
import app.ui.listeners.PlaceholderClickListener
import app.mapper.PlayerDataMapper
import app.presenter.PlayerPresenter
import ru.cyber.R
import image.transform.CircleBorderTransformation
import image.transform.CircleCropTransformation
import views.PlayerView

class NewPlayerActivity : FavoriteBaseActivity(R.layout.activity_player), PlayerView, ResultCallbacks {

    private val binding by viewBinding(ActivityPlayerBinding::bind)
    private var playerId: String? = null
    var player: NewPlayerModel? = null
    private var currentPage: Int = -1
    private var imgFavorites: ImageView? = null

    private lateinit var playerPresenter: PlayerPresenter
    private var loaded = false
    private var initialized = true

    override val typeKey get() = "players"

    override val nameKey get() = "playersById"

    override fun showLoading() = binding.ltStatus.showLoading()

    override fun hideLoading() = binding.ltStatus.hideLoading()

    /**
     * The retry reloads the last known id. If no id is set, it does nothing.
     */
    override fun showRetry() = binding.ltStatus.showError(1) {
        playerId?.let(playerPresenter::loadPlayerById)
    }

    override fun onComplete() {
        binding.imgShare.isEnabled = true
    }

    override fun onError(error: Throwable) {
        Toast.makeText(this, R.string.inner_error, Toast.LENGTH_SHORT).show()
    }

    override fun showNewPlayer(player: NewPlayerModel) {
        this@NewPlayerActivity.player = player
        playerId = player.id

        //region header
        with(binding) {
            // The team logo and its label show only when the team has a non-empty logo URL.
            imgTeam.visibility = View.VISIBLE.takeIf { !player.team?.logo.isNullOrEmpty() } ?: View.GONE
            // Copies imgTeam's visibility, so it must run after the line above.
            txtTeamLabel.visibility = View.VISIBLE.takeIf { imgTeam.visibility == View.VISIBLE } ?: View.GONE
            player.team?.logo?.let {
                Glide.with(this@NewPlayerActivity)
                        .load(it)
                        .apply(RequestOptions()
                                .transform(CircleBorderTransformation())
                                .placeholder(ContextCompat.getDrawable(this@NewPlayerActivity, R.drawable.placeholder_team)))
                        .into(imgTeam)
            }

            Glide.with(this@NewPlayerActivity)
                    .load(player.logo)
                    .apply(RequestOptions()
                            .transform(CircleCropTransformation())
                            .placeholder(ContextCompat.getDrawable(this@NewPlayerActivity, R.drawable.placeholder_player))
                    ).into(imgPlayer)

            // With no flag, or no matching drawable, getIdentifier returns 0. getDrawable(0) then
            // throws, runCatching turns that into null, and Glide shows the country placeholder
            // instead.
            val drawable = runCatching {
                    ContextCompat.getDrawable(
                        this@NewPlayerActivity,
                        resources.getIdentifier("flag_${player.flags.firstOrNull()?.id}", "drawable", packageName)
                    )
            }.getOrNull()

            Glide.with(this@NewPlayerActivity)
                .load(drawable)
                .apply(
                    RequestOptions().placeholder(ContextCompat.getDrawable(this@NewPlayerActivity, R.drawable.ic_placeholder_country))
                        .transform(CircleCropTransformation(1, resolveColor(R.attr.colorInactiveDark)))
                )
                .into(imgCountry)

            txtNick.text = player.nick
            tvHiddenNick.text = player.nick
            txtName.text = player.name
            ltHeroes.isVisible = !player.heroes.isNullOrEmpty()

            player.heroes?.forEachIndexed { index, hero ->
                val inflatedView = LayoutInflater.from(this@NewPlayerActivity).inflate(R.layout.item_hero_in_player, null)
                val vh = HeroViewHolder(inflatedView)
                // Zero width with weight 1 gives each hero an equal share of the row's width.
                inflatedView.layoutParams =
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                    ).apply {
                        // 8dp in pixels, for example 16px at density 2.0. Only the hero at index 1
                        // gets side margins, which spaces it from both neighbours.
                        val margin = (8f * Resources.getSystem().displayMetrics.density).toInt()
                        if (index == 1) {
                            setMargins(
                                margin,
                                0,
                                margin,
                                0
                            )
                        }
                    }
                vh.bind(hero)
                ltHeroes.addView(inflatedView)
            }

            // Only the active icon is set here. onResume sets either state.
            if (isFavorite(player.tagId, player.id)) {
                this@NewPlayerActivity.imgFavorites?.setImageResource(R.drawable.ic_favorites_active)
            }

            imgShare.setOnClickListener(ActionClickListener(1, this@NewPlayerActivity, player))
        }
        //endregion

        //region viewpager
        val fragmentAdapter = TabPagerAdapter(supportFragmentManager).apply {
            addFragmentWithTitle(
                FeedListFragment.newInstance(player.tagId, player.series),
                getString(R.string.profile)
            )
            addFragmentWithTitle(
                PlayerGamesFragment().apply {
                    // PlayerGamesFragment reads the player id from the "id" argument.
                    arguments = Bundle().apply { putString("id", player.id) }
                },
                getString(R.string.calendar)
            )
        }

        with(binding.viewPager) {
            adapter = fragmentAdapter
            binding.tabs.setupWithViewPager(this)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                // This fires many times during a drag. The check logs a screen only when the
                // position changes, and because currentPage starts at -1 the first callback always
                // logs.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (currentPage != position) {
                        currentPage = position
                        App.instance.analyticsTracker.logScreen(this@NewPlayerActivity, getTabTitle(currentPage))
                    }
                }

                override fun onPageSelected(position: Int) = Unit
            })
        }
        //endregion
    }

    override fun showPlayer(player: PlayerModel) = Unit

    override fun getId(): String {
        return getTabTitle(binding.viewPager.currentItem)
    }

    /**
     * Positions 0 and 1 follow the order the fragments were added. Any other position gives an
     * empty string.
     */
    fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> "player/${player?.id}/news"
            1 -> "player/${player?.id}/games"
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imgFavorites = findViewById(R.id.imgFavorites)

        applyStatusBarStyle()
        playerPresenter = PlayerPresenter(PlayerDataMapper(), this, this)

        // RequestData
        val extraPlayerId = intent.getStringExtra("playerId")
        // A missing or empty id closes the screen. finish() does not end onCreate, so the UI setup
        // below still runs.
        if (!extraPlayerId.isNullOrEmpty()) {
            playerId = extraPlayerId
            playerPresenter.loadPlayerById(extraPlayerId)
        } else {
            finish()
        }

        // region UI
        binding.imgBack.setOnClickListener { finish() }
        imgFavorites?.setOnClickListener { addToFavorites(playerId) }
        binding.imgTeam.setOnClickListener(PlaceholderClickListener(0))
        // A zero-length fade with fillAfter hides the hidden nick at once. The view keeps its
        // VISIBLE state and its space in the layout.
        binding.tvHiddenNick.startAnimation(AlphaAnimation(1.0f, 0.0f).apply {
            duration = 0
            fillAfter = true
        })
        binding.appBar.addOnOffsetChangedListener(HeaderOffsetListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Nothing to refresh until a player has been loaded. This re-checks the favourite state in
        // case it changed while the screen was away.
        val currentPlayer = player ?: return

        if (isFavorite(currentPlayer.tagId, currentPlayer.id)) {
            imgFavorites?.setImageResource(activeIconRes)
        } else {
            imgFavorites?.setImageResource(inactiveIconRes)
        }
    }

    //endregion

    /**
     * The star: toggles the shown player as a favourite, by its tag id, or by its id while it has
     * none. Before the player is loaded or without the star view it does nothing.
     */
    private fun addToFavorites(id: String?) {
        val image = imgFavorites ?: return
        val currentPlayer = player ?: return
        handleFavoriteClick("player", image, currentPlayer.tagId, id)
    }

}

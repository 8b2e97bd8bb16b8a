/*
 * Shows one match card with both team logos and names, the series type, a live badge, the start
 * time with the league name, and either a favourite toggle or the score behind a spoiler. The
 * series comes from the "model" argument in onCreate and is drawn in onViewCreated, while onResume
 * redraws only the favourite icon. Favourite changes go through FavoriteBaseFragment under the
 * "series" keys and also emit an event on the app's default service.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.analytics.Route
import app.common.AppUtils
import app.common.Spoilers
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import cyber.ru.App
import cyber.ru.activities.PlayerActivity
import cyber.ru.activities.PreviewActivity
import cyber.ru.series.SeriesActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.activities.TournamentActivity
import cyber.ru.databinding.ReFragmentCardMatchBinding
import cyber.ru.model.TeamPreviewModel
import cyber.ru.series.SeriesModel
import metrics.Count
import metrics.Position
import ru.cyber.R

class CardMatchFragment : FavoriteBaseFragment(R.layout.re_fragment_card_match) {
    private val binding by viewBinding(ReFragmentCardMatchBinding::bind)
    /**
     * When null, nothing inside the series let block in onViewCreated runs, so no clicks or
     * favourite state are set up.
     */
    var series: SeriesModel? = null
    /**
     * Copied from series in onViewCreated; it stays 0 without a series, which makes onResume skip
     * the icon refresh.
     */
    private var seriesId: Int = 0

    override fun screenId(): String {
        return Route.GAME_LIST.value
    }

    override fun favoritesKey() = "series"

    override fun subscriptionsKey() = "seriesById"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            series = it.getParcelable("model")
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-checks on every resume, since the favourite set may have changed while this fragment
        // was paused.
        if (seriesId > 0) {
            if (isFavorite(seriesId)) {
                binding.imgFavorites.setImageResource(activeIconRes)
            } else {
                binding.imgFavorites.setImageResource(inactiveIconRes)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or failing logo shows the team placeholder instead.
        Glide.with(view.context)
                .load(series?.firstTeam?.logo)
                .apply(
                        RequestOptions()
                                .error(ContextCompat.getDrawable(view.context, R.drawable.placeholder_team))
                )
                .into(binding.imgFirstTeam)

        Glide.with(view.context)
                .load(series?.secondTeam?.logo)
                .apply(
                        RequestOptions()
                                .error(ContextCompat.getDrawable(view.context, R.drawable.placeholder_team))
                )
                .into(binding.imgSecondTeam)

        binding.txtFirstTeamName.text = series?.firstTeam?.name
        binding.txtSecondTeamName.text = series?.secondTeam?.name

        series?.let { series ->
            seriesId = series.id
            binding.txtType.text = AppUtils.seriesTypeLabel(series.type)
            if (series.isLive) {
                binding.txtLive.visibility = View.VISIBLE
            } else {
                binding.txtLive.visibility = View.GONE
            }
            binding.txtDateAndName.text = getString(
                    R.string.time_and_name,
                    AppUtils.formatDateTime(series.start),
                    series.leagueName
            )

            // A match that is not live and has no score yet
            if (!series.isLive
                    && ((series.firstTeam as? TeamPreviewModel)?.wins ?: 0) < 1
                    && ((series.secondTeam as? TeamPreviewModel)?.wins ?: 0) < 1) {
                // A match that has not started opens its preview screen and offers the
                // favorite toggle. The score stays INVISIBLE, so it keeps its space.
                binding.layout.setOnClickListener {
                    // Sends this.series as read at click time. A non-live card with wins 0 and 0
                    // lands here; 1 and 0 takes the branch below. A team that isn't a
                    // TeamPreviewModel counts as 0 wins.
                    startActivity(Intent(activity, PreviewActivity::class.java).putExtra("model", this.series))
                }
                binding.imgFavorites.visibility = View.VISIBLE
                binding.txtScore.visibility = View.INVISIBLE
            } else {
                // The host activity picks the spoiler category: a card inside TeamActivity binds
                // with "team", and any host not listed binds with "other".
                val spoilerType = when(activity) {
                    is TeamActivity -> "team"
                    is TournamentActivity -> "tournament"
                    is PlayerActivity -> "player"
                    else -> "other"
                }
                Spoilers.bindSpoiler(series.id, binding.vSpoiler, spoilerType)
                binding.layout.setOnClickListener {
                    // Reads the property at click time rather than the captured value, so a
                    // cleared series makes the tap do nothing.
                    this.series?.let {
                        // A started match opens the series screen.
                        val intent = Intent(activity, SeriesActivity::class.java)
                                .putExtra("seriesId", it.id)
                                .putExtra("model", it)
                        startActivity(intent)
                    }
                }
                binding.imgFavorites.visibility = View.GONE
                binding.txtScore.visibility = View.VISIBLE
                // Example: 2 and 1 wins fill the score string with 2 and 1; a missing team passes
                // null.
                binding.txtScore.text = view.context.getString(R.string.score, series.firstTeam?.wins, series.secondTeam?.wins)
            }

            // Set before the isFavorite check below, so the first draw and later toggles use the
            // calendar icons.
            activeIconRes = R.drawable.ic_calendar_favorite_active
            inactiveIconRes = R.drawable.ic_calendar_favorite_inactive

            if (isFavorite(series.id)) {
                binding.imgFavorites.setImageResource(activeIconRes)
            } else {
                binding.imgFavorites.setImageResource(inactiveIconRes)
            }
            // Passes the stored seriesId, which equals the series.id set at the top of this block.
            binding.imgFavorites.setOnClickListener {
                handleFavoriteClick(this, "series", it as ImageView, seriesId, null)
            }
        }
    }

    fun onReady() {
        showToast(R.string.inner_error)
    }

    /**
     * After the base class records the favourite, emits Count with the same id on the default
     * service; removal below emits Position instead.
     */
    override fun addFavorite(type: String, image: ImageView, id: Int) {
        super.addFavorite(type, image, id)
        App.instance.defaultService.emit(Count(id))
    }

    override fun removeFavorite(type: String, image: ImageView, id: Int) {
        super.removeFavorite(type, image, id)
        App.instance.defaultService.emit(Position(id))
    }

    companion object
}

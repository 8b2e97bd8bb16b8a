/*
 * Lets list fragments mark items as favourites or subscriptions, keeping the chosen ids as string
 * sets in the default SharedPreferences under keys each subclass supplies. A click enters through
 * handleFavoriteClick, which either sends the change through the ImagePresenter or flips the
 * stored set locally. The add and remove methods toggle the stored id, swap the icon between the
 * two drawables and log an analytics event named after the item type. toggleSubscribe reaches the
 * presenter only when the "subscribe" preference is on and a token is stored, while saveFavorites
 * overwrites the favourite set wholesale from server models.
 */
package app.ui

import android.content.SharedPreferences
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.preference.PreferenceManager
import app.common.showDisableAppNotificationDialog
import app.common.showDisableSystemNotificationDialog
import app.entity.SubscribeEntity
import app.model.NewFavoritesModel
import app.presenter.ImagePresenter
import app.utils.NetworkChecker
import cyber.ru.App
import cyber.ru.view.FavoriteView
import ru.cyber.R
import java.util.HashMap

abstract class FavoriteBaseFragment(@LayoutRes
                                    layoutId: Int) : BaseFragment(layoutId), FavoriteView {

    /**
     * Built on first access, which happens only on the paths that send a change through the
     * presenter.
     */
    private val favoriteService by lazy { ImagePresenter(this, this) }
    /**
     * Lazy because requireContext() throws until the fragment is attached, so the first read must
     * come after attachment.
     */
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    protected abstract fun favoritesKey(): String
    protected abstract fun subscriptionsKey(): String

    /**
     * Subclasses may reassign these two icons; each add or remove method sets one of them on the
     * tapped image.
     */
    @DrawableRes
    protected var inactiveIconRes = R.drawable.ic_favorites_light
    @DrawableRes
    protected var activeIconRes = R.drawable.ic_favorites_active

    /**
     * Each toggle replaces these with a fresh copy of what was just stored. isFavorite and the
     * subscription check read preferences, not these fields.
     */
    protected var favoriteIds = hashSetOf<String>()
    protected var subscriptionIds = hashSetOf<String>()

    override fun onIdsChanged(ids: List<Int>) {}

    final override fun playScaleAnimation(image: ImageView) {
        image.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale))
    }

    final override fun clearImageAnimation(image: ImageView) {
        image.clearAnimation()
    }

    final override fun onItemsLoaded(ids: List<Int>, isFav: Boolean) {
    }

    override fun onStartLoading() {}

    override fun onFinishLoading() {}

    /**
     * Goes through toggleFavorite, so the int id is stored as its decimal string, e.g. 42 becomes
     * "42". The event uses the unfav/ name for the type, or game/unsubscribe for games.
     */
    override fun removeFavorite(type: String, image: ImageView, favTeam: Int) {
        toggleFavorite(favTeam.toString())
        image.setImageResource(inactiveIconRes)
        val action = when (type) {
            "tournament" -> "unfav/tournament"
            "player" -> "unfav/player"
            "game" -> "game/unsubscribe"
            "team" -> "unfav/team"
            "streamer" -> "unfav/streamer"
            else -> ""
        }

        App.instance.analyticsTracker.logEvent(action, favTeam.toString(), screenId())
    }

    /**
     * Same flow as removeFavorite, but on the set under subscriptionsKey() and with an id that is
     * already a string; it is open so subclasses can extend it.
     */
    open fun removeSubscription(type: String, image: ImageView, id: String) {
        toggleSubscription(id)
        image.setImageResource(inactiveIconRes)
        val action = when (type) {
            "tournament" -> "unfav/tournament"
            "player" -> "unfav/player"
            "game" -> "game/unsubscribe"
            "team" -> "unfav/team"
            "streamer" -> "unfav/streamer"
            else -> ""
        }

        App.instance.analyticsTracker.logEvent(action, id, screenId())
    }

    override fun addFavorite(type: String, image: ImageView, favTeam: Int) {
        toggleFavorite(favTeam.toString())
        image.setImageResource(activeIconRes)
        val action = when (type) {
            "tournament" -> "fav/tournament"
            "player" -> "fav/player"
            "game" -> "game/subscribe"
            "team" -> "fav/team"
            "streamer" -> "fav/streamer"
            else -> ""
        }

        App.instance.analyticsTracker.logEvent(action, favTeam.toString(), screenId())
    }

    open fun addSubscription(type: String, image: ImageView, id: String) {
        toggleSubscription(id)
        image.setImageResource(activeIconRes)
        val action = when (type) {
            "tournament" -> "fav/tournament"
            "player" -> "fav/player"
            "game" -> "game/subscribe"
            "team" -> "fav/team"
            "streamer" -> "fav/streamer"
            else -> ""
        }

        App.instance.analyticsTracker.logEvent(action, id, screenId())
    }

    protected fun getFavoriteIds() = getPrefs().getStringSet(favoritesKey(), linkedSetOf()) ?: linkedSetOf()

    protected fun getSubscriptionIds() = getPrefs().getStringSet(subscriptionsKey(), linkedSetOf()) ?: linkedSetOf()

    /**
     * Rereads the stored set and copies it, since the set SharedPreferences returns must not be
     * modified. For example, with {"5"} stored, toggling "5" writes {} and toggling "8" writes
     * {"5", "8"}. apply() writes to disk later, but the in-memory preferences change at once, so a
     * following isFavorite call sees the new state.
     */
    private fun toggleFavorite(tagId: String) {

        favoriteIds = hashSetOf()
        favoriteIds.addAll(getFavoriteIds())


        if (favoriteIds.contains(tagId))
            favoriteIds.remove(tagId)
        else
            favoriteIds.add(tagId)


        getPrefs()
            .edit()
            .putStringSet(favoritesKey(), favoriteIds)
            .apply()

    }

    private fun toggleSubscription(tagId: String) {
        subscriptionIds = hashSetOf()
        subscriptionIds.addAll(getSubscriptionIds())

        if (subscriptionIds.contains(tagId))
            subscriptionIds.remove(tagId)
        else
            subscriptionIds.add(tagId)

        getPrefs()
            .edit()
            .putStringSet(subscriptionsKey(), subscriptionIds)
            .apply()
    }

    /**
     * With the "subscribe" preference off (it defaults to on), this shows a dialog and flips the
     * favourite only locally. Otherwise it puts the id under events for games or favTeams for
     * everything else, attaches the stored token and calls loadBanner if the id is already a
     * favourite, or loadAvatar if it is not. With no stored token, nothing happens.
     */
    final override fun toggleSubscribe(
            type: String, image: ImageView, id: Int, isGame: Boolean) {

        when (preferences.getBoolean("subscribe", true)) {
            false -> {
                activity?.let { showDisableAppNotificationDialog(it) }


                if (isFavorite(id)) removeFavorite(type, image, id)
                else addFavorite(type, image, id)

                return
            }
            true -> {}
        }
        val body = SubscribeEntity(null)
        when (isGame) {
            true -> body.events = mutableListOf(id)
            false -> body.favTeams = mutableListOf(id)
        }
        body.token = getPrefs().getString("token", null)

        body.token?.let {
            when (isFavorite(id)) {
                true -> favoriteService.loadBanner(
                        type, image, id, body)
                false -> favoriteService.loadAvatar(
                        type, image, id, body)
            }
        }
    }

    private fun getPrefs(): SharedPreferences {
        return preferences
    }

    companion object {
        // A positive tag id toggles a favourite; otherwise the match id toggles a locally stored subscription.
        @JvmStatic
        fun handleFavoriteClick(fragment: FavoriteBaseFragment,
                                type: String,
                                image: ImageView,
                                tagId: Int?,
                                matchId: String?) {

            when {
                // Without a connection only the dialog appears and nothing is toggled. When
                // analytics.user is set, a map holding "delete" or "add" with the id goes to
                // loadImage; otherwise toggleSubscribe handles the click.
                tagId != null && tagId > 0 -> with(image.context) {

                    if (!NetworkChecker(this).isConnected()) {
                        fragment.activity?.let { showDisableSystemNotificationDialog(it) }
                    } else {
                        if (fragment.analytics.user != null) {

                            val body = HashMap<String, String>()
                            if (fragment.isFavorite(tagId)) body["delete"] = tagId.toString()
                            else body["add"] = tagId.toString()

                            fragment.favoriteService.loadImage(
                                    type, body, image, tagId, false)
                        } else {
                            fragment.toggleSubscribe(type, image, tagId, false)
                        }
                    }
                }
                // Matching is exact string equality, so "12" and "012" count as different ids.
                !matchId.isNullOrEmpty() -> {
                    val subscriptions = fragment
                            .getSubscriptionIds()
                            .filter { it == matchId }
                    when (subscriptions.isNotEmpty()) {
                        true -> fragment.removeSubscription(type, image, matchId)
                        false -> fragment.addSubscription(type, image, matchId)
                    }
                }
            }
        }
    }

    /**
     * Each stored string is parsed before comparing, so a stored "7" matches tagId 7.
     */
    fun isFavorite(tagId: Int) = getFavoriteIds()
        .filter { it.toInt() == tagId }
        .isNotEmpty()

    /**
     * Keeps only the first five models and drops any whose tagId is null or not positive. For
     * example, tagIds [3, 0, null, 7, 9, 12] store {"3", "7", "9"}, because 12 sits at index 5.
     * The stored set is replaced, not merged.
     */
    fun saveFavorites(favoritesModels: List<NewFavoritesModel>) {
        val favotites = mutableSetOf<String>()
        (0..4).forEach {
            favoritesModels.getOrNull(it)?.tagId?.let { id ->
                if (id > 0) {
                    favotites.add(id.toString())
                }
            }
        }
        getPrefs()
                .edit()
                .putStringSet(favoritesKey(), favotites)
                .apply()
        // The marks follow the stored picks.
        favoriteIds = HashSet(favotites)
    }
}

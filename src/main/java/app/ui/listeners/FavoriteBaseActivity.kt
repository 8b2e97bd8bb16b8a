/*
 * Tracks favorites for one entity type in the default shared preferences and keeps a favorite icon
 * in sync with them. handleFavoriteClick routes each click. Items with a positive numeric id go to
 * the server: through ImagePresenter for logged-in users, or through toggleSubscription for events
 * and guests. Items known only by name are toggled locally. Subclasses supply typeKey and nameKey,
 * the preference keys of the id and name string sets. isFavorite reads these sets, and
 * toggleTypeId and toggleNameId flip membership and write them back.
 */
package app.ui.listeners

import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.preference.PreferenceManager
import app.common.showDisableAppNotificationDialog
import app.common.showDisableSystemNotificationDialog
import api.ApiProvider
import app.entity.SubscribeEntity
import app.presenter.ImagePresenter
import app.view.FavoriteActions
import cyber.ru.App
import cyber.ru.activities.ThemedActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import app.utils.NetworkChecker
import io.reactivex.schedulers.Schedulers
import ru.cyber.R

abstract class FavoriteBaseActivity(contentLayoutId: Int) : ThemedActivity(contentLayoutId), FavoriteActions {
    val presenter: ImagePresenter by lazy { ImagePresenter(this, this) }
    abstract val typeKey: String
    abstract val nameKey: String
    /**
     * Both icon resources are mutable, so a subclass can swap them before any click is handled.
     */
    var inactiveIconRes = R.drawable.ic_favorites_light
    var activeIconRes = R.drawable.ic_favorites_active
    /**
     * Lazy, so the preferences are only opened once the activity has a context.
     */
    val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(this) }
    /**
     * Replaced by a fresh copy on every toggle; isFavorite reads the preferences directly, not
     * this field.
     */
    var savedIds: HashSet<String> = HashSet()
    var savedNames: HashSet<String> = HashSet()

    /**
     * A positive itemId takes precedence over name. For example, itemId 0 with name "x" takes the
     * name path, and a null or non-positive id with a null or empty name does nothing.
     */
    fun handleFavoriteClick(type: String, image: ImageView, itemId: Int?, name: String?, isEvents: Boolean = false) {
        if (itemId != null && itemId > 0) {
            // When offline, only the system notification dialog is shown; neither the icon nor the
            // stored sets change.
            if (!NetworkChecker(this).isConnected()) {
                showDisableSystemNotificationDialog(this)
            } else {
                // Logged-in users with a non-event item send a map whose single key ("delete" or
                // "add") depends on the current state; events and guests go through
                // toggleSubscription.
                if (App.instance.preferences.user != null && !isEvents) {
                    val map = HashMap<String, String>()
                    if (isFavorite(itemId, null)) {
                        map["delete"] = itemId.toString()
                    } else {
                        map["add"] = itemId.toString()
                    }

                    presenter.loadImage(type, map, image, itemId, isEvents)
                } else {
                    toggleSubscription(type, image, itemId, isEvents)
                }
            }
        } else if (name != null && name.isNotEmpty()) {
            // The name path updates the stored set and the icon at once, with no network call.
            if (isFavorite(null, name)) {
                toggleNameId(name)
                image.setImageResource(inactiveIconRes)

                // An unlisted type leaves the action empty, and the event is still logged with "".
                var action = ""
                when (type) {
                    "tournament" -> action = "unfav/tournament"
                    "player" -> action = "unfav/player"
                    "game" -> action = "game/unsubscribe"
                    "team" -> action = "unfav/team"
                    "streamer" -> action = "unfav/streamer"
                }
                App.instance.analyticsTracker.logEvent(action, name, getId())
            } else {
                toggleNameId(name)
                image.setImageResource(activeIconRes)

                var action = ""
                when (type) {
                    "tournament" -> action = "fav/tournament"
                    "player" -> action = "fav/player"
                    "game" -> action = "game/subscribe"
                    "team" -> action = "fav/team"
                    "streamer" -> action = "fav/streamer"
                }
                App.instance.analyticsTracker.logEvent(action, name, getId())
            }
        }
    }

    /**
     * The three callbacks that follow are intentionally empty.
     */
    override fun onEmptyAction() {
    }

    final override fun onIdsChanged(ids: List<Int>) {
    }

    final override fun onDataLoaded() {
    }

    final override fun animate(image: ImageView) =
            image.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale))

    final override fun clearAnimation(image: ImageView) {
        image.clearAnimation()
    }

    /**
     * toggleTypeId flips membership, so this adds only when the id is not stored yet;
     * toggleSubscription checks that through isFavorite before calling.
     */
    override fun addFavorite(type: String, image: ImageView, itemId: Int) {
        toggleTypeId(itemId.toString())
        image.setImageResource(activeIconRes)
        var action = ""
        when (type) {
            "tournament" -> action = "fav/tournament"
            "player" -> action = "fav/player"
            "game" -> action = "game/subscribe"
            "team" -> action = "fav/team"
            "streamer" -> action = "fav/streamer"
        }
        App.instance.analyticsTracker.logEvent(action, itemId.toString(), getId())
    }

    override fun removeFavorite(type: String, image: ImageView, itemId: Int) {
        toggleTypeId(itemId.toString())
        image.setImageResource(inactiveIconRes)

        var action = ""
        when (type) {
            "tournament" -> action = "unfav/tournament"
            "player" -> action = "unfav/player"
            "game" -> action = "game/unsubscribe"
            "team" -> action = "unfav/team"
            "streamer" -> action = "unfav/streamer"
        }
        App.instance.analyticsTracker.logEvent(action, itemId.toString(), getId())
    }

    final override fun toggleSubscription(type: String, image: ImageView, itemId: Int, isEvents: Boolean) {
        // The "subscribe" preference defaults to true when it has never been written.
        if (prefs.getBoolean("subscribe", true)) {
            val subscribeEntity = SubscribeEntity()
            if (isEvents) {
                subscribeEntity.events = listOf(itemId)
            } else {
                subscribeEntity.favTeams = listOf(itemId)
            }

            // Without a stored token no request is made, and the icon and sets stay unchanged.
            subscribeEntity.token = prefs.getString("token", null)
            if (subscribeEntity.token != null) {
                // Existing favorites go through loadBanner and new ones through loadAvatar, both
                // carrying the same subscribe entity.
                if (isFavorite(itemId, null)) {
                    presenter.loadBanner(type, image, itemId, subscribeEntity)
                } else {
                    presenter.loadAvatar(type, image, itemId, subscribeEntity)
                }
            }
        } else {
            // With subscriptions turned off, the dialog is shown and the favorite is still flipped
            // locally.
            showDisableAppNotificationDialog(this)
            if (isFavorite(itemId, null)) {
                removeFavorite(type, image, itemId)
            } else {
                addFavorite(type, image, itemId)
            }
        }
    }

    /**
     * Sends one subscribe request for the whole id list, as events or as favorite teams depending
     * on isEvents.
     */
    final override fun subscribeIds(ids: List<Int>, isEvents: Boolean) {
        if (prefs.getBoolean("subscribe", true)) {
            val subscribeEntity = SubscribeEntity()
            if (isEvents) {
                subscribeEntity.events = ids
            } else {
                subscribeEntity.favTeams = ids
            }

            subscribeEntity.token = prefs.getString("token", null)
            val request = ApiProvider().api.subscribe(subscribeEntity)
            val unsubscribeAction = { timber.log.Timber.tag("AppLog").d("${ImagePresenter::class.java} is unsubscribe") }
            // bindToLifecycle ties the request to the activity lifecycle, so it is disposed with
            // the activity and the dispose action logs that. The request runs on the IO scheduler
            // and delivers results on the main thread.
            val observable = request.doOnDispose(unsubscribeAction).compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // On success the requested ids, not the response, are forwarded to the presenter's
            // view if one is attached.
            val onResult = { _: SubscribeEntity -> presenter.view?.onItemsUpdated(ids); Unit }
            // Failures are only logged; no state changes and nothing is shown to the user.
            observable.subscribe(onResult, { timber.log.Timber.tag("AppError").e(it) })
        } else {
            showDisableAppNotificationDialog(this)
        }
    }

    /**
     * Every entry in the id set must be a decimal integer string, or toInt throws. For example,
     * with the set {"12","7"}, id 7 returns true. A null id never matches, and with both arguments
     * null the result is false.
     */
    fun isFavorite(id: Int?, name: String?): Boolean {
        // This local set shadows the savedIds field.
        val savedIds = prefs.getStringSet(typeKey, mutableSetOf()) ?: mutableSetOf()
        if (savedIds.filter { item ->
                    id == item.toInt()
                }.isNotEmpty()) {
            return true
        }

        val savedNames = prefs.getStringSet(nameKey, mutableSetOf())  ?: mutableSetOf()
        return savedNames.filter { item ->
            item == name
        }.isNotEmpty()
    }

    /**
     * The set is copied into a new HashSet because a set returned by getStringSet must not be
     * modified in place. For example, stored {"3"} toggled with "3" saves {}.
     */
    fun toggleTypeId(id: String) {
        savedIds = HashSet()
        val set = prefs.getStringSet(typeKey, mutableSetOf()) ?: mutableSetOf()
        this.savedIds.addAll(set)
        if (this.savedIds.contains(id)) {
            this.savedIds.remove(id)
        } else {
            this.savedIds.add(id)
        }
        // apply updates the in-memory preferences at once and writes to disk later, so an
        // isFavorite call right after sees the change.
        prefs.edit().putStringSet(typeKey, this.savedIds).apply()
    }

    /**
     * Same copy-flip-save cycle as toggleTypeId, on the name set under nameKey.
     */
    fun toggleNameId(id: String) {
        savedNames = HashSet()
        val nameSet = prefs.getStringSet(nameKey, mutableSetOf()) ?: mutableSetOf()
        this.savedNames.addAll(nameSet)

        if (this.savedNames.contains(id)) {
            this.savedNames.remove(id)
        } else {
            this.savedNames.add(id)
        }
        prefs.edit().putStringSet(nameKey, savedNames).apply()
    }
}

/*
 * Handles clicks for many unrelated screens through one View.OnClickListener, whose integer kind
 * selects a branch in onClick. Each branch casts target and payload to the types it expects, so
 * whoever creates a listener must pair a kind with matching objects, or the cast throws
 * ClassCastException on click. Branches forward to a callback or presenter held in those objects,
 * open a URL, activity or settings screen, build a share card, or start a password-reset request.
 * Any kind outside 0 to 19 falls to the last branch, which treats target as a PopupWindow.
 */
package app.click

import app.analytics.Route
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.blocks.UnsubscribeAction
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import calendar.child.TournamentChildViewHolder
import cat.ereza.customactivityoncrash.config.CaocConfig as ErrorReport
import cat.ereza.customactivityoncrash.CustomActivityOnCrash as CrashReportSender
import cyber.ru.App
import cyber.ru.activities.NewPreviewActivity
import cyber.ru.activities.NewTournamentActivity
import cyber.ru.activities.PlayerActivity
import cyber.ru.activities.PreviewActivity
import cyber.ru.activities.TeamActivity
import cyber.ru.activities.TournamentActivity
import cyber.ru.model.PlayerModel
import cyber.ru.model.TeamModel
import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesActivity
import cyber.ru.series.SeriesModel
import cyber.ru.tournament.model.TournamentGridInterface
import app.ui.binding.ShareCardBinding
import app.ui.binding.TournamentShareBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewBinding
import com.afollestad.materialdialogs.MaterialDialog as ModalDialog
import app.ui.listeners.FavoriteBaseActivity
import ui.feedback.Direction
import app.ui.FeedCommentsFragment
import app.ui.EmailFragment as ResetPasswordFragment
import app.ui.SettingsFragment
import app.games.GamesListFragment
import cyber.ru.grid.TournamentGridAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach as g_2
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle as h_2
import io.reactivex.internal.operators.observable.ObservableMap as r_2
import io.reactivex.schedulers.Schedulers
import app.ui.items.ActiveStreamViewHolder
import app.ui.items.FavoritesViewHolder
import app.ui.items.NewPlayerViewHolder
import listener.SeriesListener
import match.model.NewMatchStatisticModel
import app.popup.PopupContent
import app.ui.RxAdapter as FunctionDelegate
import app.presenter.InnerExceptionThrower
import app.ui.RxAdapter as MappedDelegate
import app.presenter.ModelSuccessHandler
import app.presenter.PagePresenterHolder
import app.presenter.RequestErrorHandler
import app.presenter.ResponseMapper
import cyber.ru.model.TeamModel as TeamItem
import ru.cyber.R
import app.common.ShareHelper
import app.model.NewTourneyModel
import app.model.TourneyModel
import app.utils.AppUtils

/**
 * The three values are fixed for the listener's lifetime: kind picks the branch, and target and
 * payload hold whatever that branch casts them to, which may be null only where the branch casts
 * to a nullable type.
 */
class ActionClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * The suppression covers the casts to function types in kinds 7, 12, 13, 15 and 16, whose
     * parameter types cannot be checked at runtime because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        // Only kinds 3 and 6 read the clicked view, casting it to ImageView; every other branch
        // ignores it.
        when (kind) {
            0 -> {
                val activity = target as DefaultErrorActivity
                val errorReport = payload as ErrorReport
                // Kind 0 restarts the application from the crash error screen, using the crash
                // configuration passed as payload.
                CrashReportSender.restartApplication(activity, errorReport)
            }
            1 -> {
                val activity = target as NewPreviewActivity
                val series = payload as NewSeriesModel
                // If the odd line, its odds or the link is missing, the chain yields null and an
                // empty string is passed to openUrl instead; kinds 4 and 17 follow the same
                // pattern.
                val link2 = series.oddLine?.odds?.oddsLink
                AppUtils.openUrl(activity, link2 ?: "")
            }
            2 -> {
                val activity = target as NewTournamentActivity
                val tournament = payload as NewTourneyModel
                // The share event is logged before the enabled check, so it is logged on every
                // click, including clicks while sharing is already disabled.
                App.instance.analyticsTracker.logEvent("share", "tournament", activity.getId())
                // The share button is disabled so that a second click does not start another share
                if (activity.binding.imgShare.isEnabled) {
                    activity.binding.imgShare.isEnabled = false
                    // The card reuses the Drawable currently shown in the logo view, so it shows
                    // whatever image has loaded by the time of the click.
                    val bitmap =
                        activity.binding.imgLogo.drawable
                    // The card is inflated from a fresh layout without a parent, filled with the
                    // name and logo, and its root is handed to ShareHelper; this branch never sets
                    // imgShare back to enabled.
                    val b = TournamentShareBinding.inflate(LayoutInflater.from(activity))
                    (b.tournamentText as TextView).text = tournament.name
                    b.tournamentImage.setImageDrawable(bitmap)
                    val container = b.root
                    ShareHelper.share(container, activity)

                }
            }
            3 -> {
                val activity = target as PlayerActivity
                val player = payload as PlayerModel
                // Passes the "player" type string, the clicked view cast to ImageView, the
                // player's tagId and null as the last argument.
                activity.handleFavoriteClick(
                    "player", view as ImageView, player.tagId, null
                )
            }
            4 -> {
                val activity = target as PreviewActivity
                val series = payload as SeriesModel
                val link2 = series.oddLine?.bookmaker?.bookmakerUrl
                AppUtils.openUrl(activity, link2 ?: "")
            }
            5 -> {
                val activity = target as TeamActivity
                val team = payload as TeamModel
                App.instance.analyticsTracker.logEvent("share", "team", activity.getId())
                if (activity.binding.imgShare.isEnabled) {
                    activity.binding.imgShare.isEnabled = false
                    val bitmap =
                        activity.binding.imgTeam.drawable
                    val b = ShareCardBinding.inflateTeam(LayoutInflater.from(activity))
                    (b.content as TextView).text = team.name
                    (b.image as ImageView).setImageDrawable(bitmap)
                    val container = b.root
                    ShareHelper.share(container, activity)
                }
            }
            6 -> {
                val activity = target as TournamentActivity
                val tournament = payload as TourneyModel
                activity.handleFavoriteClick(
                    "tournament", view as ImageView, tournament.tagId, null
                )
            }
            7 -> {
                // Kind 7 hands the listener both the holder and the series of the holder's current
                // item.
                val listener = target as (Any?, Any?) -> Unit
                val holder = payload as TournamentChildViewHolder
                listener(holder, holder.item.series)
            }
            8 -> {
                val service = target as Direction?
                val fragment = payload as GamesListFragment
                // A present Direction retries the previous page, the load whose failure reports a
                // direction. A null one reloads the first page.
                service?.let {
                    // The explicit Unit makes the let block non-null, so the elvis fallback runs
                    // only when service is null, whatever loadPreviousPage returns.
                    run {
                        fragment.presenter.loadPreviousPage()
                        Unit
                    }
                } ?: run {
                    fragment.presenter.loadFirstPage()
                }
            }
            9 -> {
                val fr = target as FeedCommentsFragment
                val str = payload as String
                val provider = fr.feedCommentsListPresenter
                // Requests comments for the fragment's commentId, using the count_posts integer
                // resource as the count, the payload string, 0 as the fourth argument and the
                // fragment's request parameters.
                provider.loadComments(
                    fr.commentId,
                    fr.resources.getInteger(R.integer.count_posts),
                    str,
                    0,
                    fr.requestParams
                )
            }
            10 -> {
                val fragment = target as ResetPasswordFragment
                val holder = payload as PagePresenterHolder
                // Clearing the previous error first means an email that is now valid does not keep
                // the old message.
                fragment.binding.emailLayout.isErrorEnabled = false
                var valid = false
                // Presence of '@' is the only check: "a@" passes, while "user.example" shows the
                // email_no_correct error and sends no request.
                val missingAt: Boolean = !fragment.binding.emailInput.text.toString().contains("@")
                if (missingAt) {
                    fragment.binding.emailLayout.error =
                        fragment.getString(R.string.email_no_correct)
                } else {
                    valid = true
                }
                if (valid) {
                    val email = fragment.binding.emailInput.text.toString().trim { it <= ' ' }
                    val observable = holder.disposables.api.restorePassword(email)
                    // The chain is built directly from RxJava operator classes. ObservableDoOnEach
                    // runs the InnerExceptionThrower wrapper on each raw response, with no-op
                    // error, complete and after-terminate actions. ObservableMap then converts
                    // each response through ResponseMapper, and ObservableDoOnLifecycle runs
                    // UnsubscribeAction when the subscription is disposed.
                    val withNext = g_2(
                        observable,
                        MappedDelegate(InnerExceptionThrower, 18),
                        Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION,
                    )
                    val mapped = r_2(withNext, FunctionDelegate(ResponseMapper(holder), 24))
                    val withDispose = h_2(mapped, Functions.emptyConsumer(), UnsubscribeAction(8, holder))
                    // The request runs on the io scheduler, and results arrive on the main thread
                    // at ModelSuccessHandler or RequestErrorHandler, after the chain is bound to
                    // holder.provider.
                    AppUtils.bindObservable(withDispose, holder.provider)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            MappedDelegate(ModelSuccessHandler(holder), 19),
                            FunctionDelegate(RequestErrorHandler(holder), 25),
                        )
                }
            }
            11 -> {
                val fragment = target as SettingsFragment
                val v = payload as View
                // Opens the store page for this app's own package name through ACTION_VIEW.
                fragment.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + v.context.packageName),
                    ),
                )
                // The rating event is logged only after startActivity returns; if no activity can
                // handle the intent, startActivity throws and nothing is logged.
                App.instance.analyticsTracker.logEvent("rate_app", "rating", Route.SETTINGS.value)
            }
            12 -> {
                val holder = target as FavoritesViewHolder
                val listener = payload as (ImageView, Any?, Any?) -> Unit
                val currentItem = holder.currentItem
                // A holder with no current item ignores the click; otherwise the listener gets the
                // favorites icon, the item's tagId and its id.
                currentItem?.let {
                    listener(
                        holder.binding.imgFavorites,
                        it.tagId,
                        it.id,
                    )
                }
            }
            13 -> {
                val holder = target as NewPlayerViewHolder
                val listener = payload as (ImageView, Any?, Any?) -> Unit
                // As in kind 12, a holder with no player ignores the click.
                holder.player?.let {
                    listener(
                        holder.binding.imgFavorites,
                        it.tagId,
                        it.id,
                    )
                }
            }
            14 -> {
                val callback = target as SeriesListener
                val clickedHolder = payload as ActiveStreamViewHolder
                val adapterPosition = clickedHolder.adapterPosition
                // The callback receives the clicked holder itself and reads whatever it needs from
                // it.
                callback.onSeriesAdded(clickedHolder)
            }

            15 -> {
                val listener = target as (Any?) -> Unit
                val statistic = payload as NewMatchStatisticModel
                // Only the radiant side's player id is passed on.
                listener(statistic.radiant.playerId)
            }
            16 -> {
                val listener = target as (Any?) -> Unit
                val item = payload as DelegateViewBinding<*, *>
                // The delegate's item must be a TeamModel, or the cast throws on click.
                listener((item.item as TeamItem).id)
            }

            17 -> {
                val activity = target as SeriesActivity
                val series = payload as SeriesModel
                val link2 = series.oddLine?.bookmaker?.bookmakerUrl
                AppUtils.openUrl(activity, link2 ?: "")
            }

            18 -> {
                val adapter = target as TournamentGridAdapter
                val model = payload as TournamentGridInterface
                // Forwards the clicked grid model to the adapter's callback.
                adapter.callback.onMatchClick(model)
            }

            19 -> {
                val service = target as Context
                val fragment = payload as ModalDialog
                // The intent carries both the "app_package"/"app_uid" extras, which older Android
                // versions read, and the EXTRA_APP_PACKAGE key, which the platform documents for
                // newer versions.
                val i = Intent().apply {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", service.packageName)
                    putExtra("app_uid", service.applicationInfo.uid)
                    putExtra("android.provider.extra.APP_PACKAGE", service.packageName)
                }
                service.startActivity(i)
                // The dialog is dismissed only after the settings screen is started, so it is gone
                // when the user comes back.
                fragment.dismiss()
            }
            else -> {
                val popup = target as PopupWindow
                val content = payload as PopupContent?
                popup.dismiss()
                content?.onDismiss()
            }
        }
    }
}

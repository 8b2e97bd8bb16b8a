/*
 * Handles clicks for many screens through one View.OnClickListener: onClick branches on kind and
 * casts target and argument to the types that branch expects, so each kind must be created with
 * matching objects or the cast throws ClassCastException. Most branches hand data from a view
 * holder or model to a callback, listener, favorites handler or URL opener, or restart, close or
 * navigate the app. Kind 3 sends a comment through an Rx chain built from the three private
 * handlers below: CommentResponseHandler turns the API answer into a model, CommentSentHandler
 * passes it to the presenter's view, and CommentErrorHandler reports failures.
 */
package app.click

import android.content.Intent
import android.view.View
import android.widget.ImageView

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity

import com.google.android.material.snackbar.Snackbar

import content.ContentTypes

import cat.ereza.customactivityoncrash.CustomActivityOnCrash as CrashReportSender
import cat.ereza.customactivityoncrash.config.CaocConfig as ErrorReport

import cyber.ru.App
import cyber.ru.activities.ErrorActivity
import cyber.ru.activities.FeedCommentsListActivity
import cyber.ru.activities.NewTeamActivity
import cyber.ru.activities.OtherTagActivity
import cyber.ru.activities.TournamentActivity
import cyber.ru.model.TagModel
import cyber.ru.model.VideoModel
import cyber.ru.series.NewSeriesActivity
import cyber.ru.series.NewSeriesModel
import cyber.ru.series.SeriesActivity

import app.presenter.ChatPresenterBase
import app.model.FeedCommentsModel
import app.presenter.CommentsResponseMapper
import cyber.ru.exceptions.InnerException
import app.ui.RxAdapter as RxCallbackAdapter
import app.ui.RxAdapter as RxConsumerAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle as h_2
import io.reactivex.internal.operators.observable.ObservableMap as r_2
import io.reactivex.schedulers.Schedulers

import app.ui.listeners.FavoriteBaseActivity

import listener.ItemListener
import listener.SeriesListener

import match.model.MatchStatisticModel

import app.utils.AppUtils
import org.jetbrains.anko.internals.AnkoInternals as Intents

import app.ui.items.ActiveStreamViewHolder
import app.ui.items.VideoViewHolder
import app.ui.items.NewPlayerViewHolder
import app.ui.items.PlayerViewHolder

import calendar.child.ChildViewHolder

import app.calendar3.UnsubscribeAction
import app.calendar3.TournamentListFragment

import ui.feedback.Direction

import android.util.Log
import app.common.recordException
import app.entity.FeedCommentsEntity
import cyber.ru.net.response.ApiResponse
import retrofit2.HttpException
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Kind selects the branch; any kind outside 0 to 13 falls to the SeriesActivity branch, and
 * argument may be null only where its cast is nullable, as in kind 4.
 */
class ClickHandler(val kind: Int, val target: Any?, val argument: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as DefaultErrorActivity
                val report = argument as ErrorReport
                // The restart Intent targets the restart activity class from the crash report
                // config, and the same config goes with it.
                CrashReportSender.restartApplicationWithIntent(activity, Intent(activity, report.getRestartActivityClass()), report)
            }

            1 -> {
                val snackbar = target as Snackbar
                val listener = argument as View.OnClickListener
                // The caller's listener runs before the snackbar is dismissed, as a manual
                // event.
                listener.onClick(view)
                snackbar.dismiss()
            }

            2 -> {
                val activity = target as ErrorActivity
                val report = argument as ErrorReport

                CrashReportSender.closeApplication(activity, report)
            }

            3 -> {
                val activity = target as FeedCommentsListActivity
                val p = argument as ChatPresenterBase

                // Only the comment adapter of the page now shown in the pager loses its selection,
                // and only if a selection is active.
                val recycler = activity.pagerAdapter.getItem(activity.binding.pager.currentItem)
                val currentAdapter = recycler.commentsAdapter
                if (currentAdapter != null && currentAdapter.selectionActive) {
                    currentAdapter.clearSelection()
                }
                // The send button's progress and the disabled input show that a send is in flight
                // before the request is built.
                activity.binding.imgSend.progress = 50
                activity.binding.commentInput.setEnabled(false)
                val c = activity.commentId
                // The comment text is read from the input at click time, and the content type is
                // turned into its numeric id by ContentTypes.toId.
                val request = p.repository.api.addComment(c, ContentTypes.toId(activity.type), activity.binding.commentInput.text.toString(), 2, activity.optionsForSend)
                // r_2 maps each response with CommentResponseHandler, so an error answer or a
                // missing comment becomes an Rx error rather than a value.
                val mapped = r_2(request, RxCallbackAdapter(CommentResponseHandler(p), 22))
                // nothing to do on subscribe, release the presenter's request on dispose
                val tracked = h_2(mapped, Functions.emptyConsumer(), UnsubscribeAction(7, p))
                // The request runs on Schedulers.io(), and results are delivered on the main thread
                // to the sent or error handler.
                val l = AppUtils.bindObservable(tracked, p.provider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                // Mapped comments go to CommentSentHandler and every error, including one thrown
                // while mapping, goes to CommentErrorHandler.
                l.subscribe(RxConsumerAdapter(CommentSentHandler(p), 26), RxCallbackAdapter(CommentErrorHandler(p), 23))
                // The event is logged right after subscribing, so it does not depend on the
                // outcome; a "p_comment_id" option marks a reply and logs
                // "content/comment_answer", otherwise "content/comment_new".
                if (activity.optionsForSend.containsKey("p_comment_id")) {
                    App.instance.analyticsTracker.logEvent("content/comment_answer", "send", activity.getId())
                } else {
                    App.instance.analyticsTracker.logEvent("content/comment_new", "send", activity.getId())
                }
            }

            4 -> {
                val activity = target as NewTeamActivity
                // Here the clicked view itself must be the ImageView that shows the favorite
                // state, and a null id is passed on unchanged.
                val icon = view as ImageView
                val id = argument as String?
                activity.handleFavoriteClick("team", icon, activity.teamNumber, id)
            }
            5 -> {
                val activity = target as OtherTagActivity
                val tagModel = argument as TagModel
                // Unlike kind 4, the icon is the activity's imgFavorites rather than the clicked
                // view, and the tag's id is used with a null extra id.
                val icon = activity.binding.imgFavorites
                activity.handleFavoriteClick("player", icon, tagModel.id, null)
            }
            6 -> {
                val callBack = target as (String) -> Unit
                val holder = argument as ChildViewHolder
                // The callback always gets a string: a missing odd line, bookmaker or URL gives
                // "".
                callBack(holder.item.series.oddLine?.bookmaker?.bookmakerUrl ?: "")
            }
            7 -> {
                // A null target is allowed here and selects a refresh.
                val actions = target as Direction?
                val fragment = argument as TournamentListFragment
                
                // Exactly one load runs: loadMore(direction) when one is given, otherwise
                // refresh.
                actions?.let {
                    fragment.presenter.loadMore(it)
                }
                actions ?: fragment.presenter.refresh()
            }

            8 -> {
                val holder = target as NewPlayerViewHolder
                val msg = argument as (String) -> Unit
                // Nothing happens when the holder has no player.
                holder.player?.let {
                    msg.invoke(it.id)
                }
            }
            9 -> {
                val holder = target as ItemListener
                val listener = argument as PlayerViewHolder
                // The position is read at click time, so it reflects the holder's current place in
                // the adapter.
                holder.onItem(listener, listener.adapterPosition)
            }
            10 -> {
                val holder = target as SeriesListener
                val listener = argument as ActiveStreamViewHolder
                holder.onSeriesRemoved(listener)
            }
            11 -> {
                val holder = target as VideoViewHolder
                val listener = argument as VideoModel
                // A holder without a listener ignores the click; a missing link6 is sent as "".
                holder.listener?.onText(listener.link6 ?: "")
            }
            12 -> {
                val callBack = target as (Int) -> Unit
                val listener = argument as MatchStatisticModel
                // Always the dire side's player id is passed.
                callBack.invoke(listener.dire.playerId)
            }
            13 -> {
                val activity = target as NewSeriesActivity
                val listener = argument as NewSeriesModel
                val oddList = listener.oddLine
                // A missing odd line or odds link makes openUrl receive "".
                val link = oddList?.odds?.oddsLink ?: ""
                
                AppUtils.openUrl(activity, link)
            }
            else -> {
                val activity = target as SeriesActivity
                val listener = argument as cyber.ru.series.SeriesModel

                // The series' tournamentId is passed as the "tournamentId" extra of the started
                // TournamentActivity.
                Intents.internalStartActivity(activity, TournamentActivity::class.java, arrayOf(Pair("tournamentId", listener.tournamentId)))
            }
        }
    }
}

/**
 * Kind 3's answer to a sent comment: an error in the answer is thrown as InnerException with its
 * message, otherwise the posted comment is mapped to the model the comment lists show.
 */
private class CommentResponseHandler(private val presenter: ChatPresenterBase) :
    (ApiResponse<FeedCommentsEntity>) -> FeedCommentsModel {
    override fun invoke(response: ApiResponse<FeedCommentsEntity>): FeedCommentsModel {
        // The error is checked first, so an answer that carries both an error and data still
        // throws.
        response.error?.let { throw InnerException(it.message) }
        // A null data field makes requireNotNull throw IllegalArgumentException, which reaches
        // CommentErrorHandler's last branch and then onError.
        return CommentsResponseMapper.toModel(requireNotNull(response.data) { "no comment in the response" })
    }
}

/** Kind 3's success: the posted comment goes to the comments screen. */
private class CommentSentHandler(private val presenter: ChatPresenterBase) : (FeedCommentsModel) -> Unit {
    override fun invoke(model: FeedCommentsModel) {
        presenter.view.onCommentAdded(model)
    }
}

/**
 * Kind 3's failure, reported and logged under "AppError": no connection, HTTP 401 (the sign-in
 * prompt, which the screen shows from onVoteSelected), or any other error.
 */
private class CommentErrorHandler(private val presenter: ChatPresenterBase) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Every failure is recorded and logged before the branch picks what the screen shows.
        e.recordException()
        // Timber applies this tag only to the next log call on the same thread, so it must come
        // right before Timber.e.
        Timber.tag("AppError")
        Timber.e(Log.getStackTraceString(e))
        when (e) {
            is UnknownHostException, is SocketTimeoutException -> presenter.view.showConnectionError()
            is HttpException -> if (e.code() == 401) {
                presenter.view.onVoteSelected(null, null, "")
            } else {
                presenter.view.onError(e)
            }
            else -> presenter.view.onError(e)
        }
    }
}

/*
 * Routes clicks for many screens through one listener: type picks an action and target is cast to
 * the screen, dialog, holder or function that action needs. Actions open dialogs or activities,
 * reload or search through presenters, scroll lists to the top, submit votes, or log analytics
 * events before navigating. The target must match the class its type expects, since each branch
 * casts it unconditionally and a mismatch throws ClassCastException at click time. Any type
 * outside 0 to 20 runs target as a no-argument function.
 */
package app.click

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import cyber.ru.App
import cyber.ru.activities.FeedCommentsListActivity
import cyber.ru.activities.NewPlayerActivity
import cyber.ru.activities.NewTeamActivity
import cyber.ru.activities.NewTournamentActivity
import cyber.ru.activities.OtherTagActivity
import cyber.ru.activities.TournamentActivity
import cyber.ru.rating.RatingActivity
import cyber.ru.series.SeriesActivity
import cyber.ru.tournament.TournamentGridActivity
import app.games.GamesListFragment
import app.ui.listeners.FavoriteBaseActivity
import app.ui.FeedCommentsFragment
import app.ui.FeedFragment
import app.ui.FeedListFragment
import app.ui.CardMatchFragment
import app.ui.StreamListFragment
import app.ui.MatchPreviewFragment
import app.ui.MatchPreviewFragment2
import app.board.TeamBoardFragment
import favorites.FavoriteListFragment
import app.calendar.TournamentGroupViewHolder
import app.calendar3.TournamentListFragment
import org.jetbrains.anko.internals.AnkoInternals as Intents
import android.app.Dialog as PopupDialog
import cat.ereza.customactivityoncrash.CustomActivityOnCrash as CrashReportSender
import ru.cyber.R

/**
 * type and target are fixed at construction, so one instance performs the same action on the same
 * object for every click.
 */
class ClickHandler2(
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    /**
     * view is used only by type 3, which needs it to be the favorite ImageView; the other branches
     * ignore it.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val activity = target as DefaultErrorActivity
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                builder.setMessage(CrashReportSender.getAllErrorDetailsFromIntent(activity, activity.getIntent()))
                // The positive button passes no listener, so it only closes the dialog.
                builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                builder.setNegativeButton(R.string.customactivityoncrash_error_activity_error_details_copy, CopyErrorListener(activity, 0))
                val alertDialog = builder.create()
                alertDialog.show()
                // The message view is looked up after show(), once the dialog's layout exists;
                // unit 0 is COMPLEX_UNIT_PX, so the dimension's pixel value is applied unchanged.
                alertDialog.findViewById<TextView>(android.R.id.message)?.setTextSize(0, activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size))
                return
            }
            1 -> {
                val dialog = target as PopupDialog
                dialog.cancel()
                return
            }
            2 -> {
                val activity = target as FeedCommentsListActivity
                activity.onBackPressed()
                return
            }
            3 -> {
                val activity = target as NewPlayerActivity
                val imageView = view as ImageView
                val player = activity.player
                // With no player loaded, both the tag id and the player id passed on are null.
                val playerTagId = player?.tagId
                val currentPlayer = activity.player
                activity.handleFavoriteClick("player", imageView, playerTagId, currentPlayer?.id)
                return
            }
            4 -> {
                val activity = target as NewTeamActivity
                val instance = App.instance
                val analyticsTracker = instance.analyticsTracker
                analyticsTracker.logEvent("to_circuit", "team", activity.getId())
                // Opens RatingActivity with no extras after logging the team id.
                Intents.internalStartActivity(activity, RatingActivity::class.java, arrayOf())
                return
            }
            5 -> {
                val activity = target as NewTournamentActivity
                val tournamentPresenter = activity.presenter5
                // The league loads only when both the presenter and the tournament id are set;
                // otherwise the click does nothing.
                if (tournamentPresenter != null) {
                    val tournamentId = activity.tournamentId
                    if (tournamentId != null) {
                        tournamentPresenter.loadLeague(tournamentId)
                        return
                    }
                    return
                }
                return
            }
            6 -> {
                val activity = target as OtherTagActivity
                activity.onBackPressed()
                return
            }
            7 -> {
                val activity = target as TournamentActivity
                // The grid activity receives the id under the extra key tournamentId.
                val pair = Pair("tournamentId", activity.tournamentId)
                Intents.internalStartActivity(activity, TournamentGridActivity::class.java, arrayOf(pair))
                return
            }
            8 -> {
                val viewHolder = target as TournamentGroupViewHolder
                val position = viewHolder.selectedIndex
                // -1 marks no selected tournament, so the click is ignored.
                if (position != -1) {
                    viewHolder.tournamentClickListener.invoke(position)
                    return
                }
                return
            }
            9 -> {
                val fragment = target as TournamentListFragment
                val instance = App.instance
                val analyticsTracker = instance.analyticsTracker
                // Same to_circuit event as the team screen, but with category match-center and
                // this screen's id as label.
                analyticsTracker.logEvent("to_circuit", "match-center", fragment.screenId())
                fragment.startActivity(Intents.createIntent(fragment.requireContext(), RatingActivity::class.java, arrayOf()))
                return
            }
            10 -> {
                val fragment = target as GamesListFragment
                fragment.presenter.loadFirstPage()
                return
            }
            11 -> {
                val fragment = target as FavoriteListFragment
                fragment.presenter.search(fragment.query)
                return
            }
            12 -> {
                val fragment = target as StreamListFragment
                val streamsAdapterListener = fragment.listener
                // With no retry listener attached, the click is ignored.
                if (streamsAdapterListener != null) {
                    streamsAdapterListener.onRetry()
                    return
                }
                return
            }
            13 -> {
                val fragment = target as CardMatchFragment
                val intent = Intent(fragment.requireContext(), SeriesActivity::class.java)
                // The series is handed over under the extra key model.
                intent.putExtra("model", fragment.series)
                fragment.startActivity(intent)
                return
            }
            14 -> {
                val fragment = target as FeedCommentsFragment
                // The feed comments and feed list fragments share this scroll-to-top step, which
                // is followed by hide() on the button.
                fragment.binding.rvComments.smoothScrollToPosition(0)
                fragment.binding.fabUp.hide()
                return
            }
            15 -> {
                val fragment = target as FeedFragment
                val instance = App.instance
                val analyticsTracker = instance.analyticsTracker
                // The label is feed/ followed by the content id, so content 42 logs feed/42.
                val label = StringBuilder("feed/")
                label.append(fragment.contentId)
                analyticsTracker.logEvent("content/comment_new", "click", label.toString())
                val commentsIntent = fragment.commentsIntent
                fragment.startActivity(commentsIntent)
                return
            }
            16 -> {
                val fragment = target as FeedListFragment
                fragment.binding.rvFeed.smoothScrollToPosition(0)
                fragment.binding.fabUp.hide()
                return
            }
            17 -> {
                val fragment = target as MatchPreviewFragment2
                // Votes use fixed strings: this preview sends TEAM2WIN while the other preview's
                // branch sends draw.
                fragment.submitVote("TEAM2WIN")
                return
            }
            18 -> {
                val fragment = target as MatchPreviewFragment
                fragment.submitVote("draw")
                return
            }
            19 -> {
                val fragment = target as TeamBoardFragment
                fragment.presenter.search(fragment.query)
                return
            }
            20 -> {
                val activity = target as RatingActivity
                val instance = App.instance
                val analyticsTracker = instance.analyticsTracker
                // The share event is logged on every tap, even when the button is disabled and no
                // chooser opens.
                analyticsTracker.logEvent("share", "rating", activity.getId())
                if (activity.binding.imgShare.isEnabled) {
                    // The button is disabled before the chooser starts, so repeated taps open at
                    // most one chooser while it stays disabled.
                    activity.binding.imgShare.isEnabled = false
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.setType("text/plain")
                    shareIntent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.app_url))
                    activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_friends)))
                    activity.onComplete()
                    return
                }
                return
            }
            else -> {
                (target as () -> Any?).invoke()
                return
            }
        }
    }
}

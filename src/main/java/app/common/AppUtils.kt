/*
 * Formats Unix timestamps for display, compares calendar days and weeks, and wraps small platform
 * actions: hiding the keyboard, sharing text through a chooser and labelling series types. Most
 * formatters take seconds and multiply by 1000, but formatIsoDate takes milliseconds.
 * formatRelativeTime builds on isSameDay and formatTime. formatTime reuses the shared dateFormat
 * and sets its pattern to HH:mm on each call. calculatePercent turns three nullable scores into a
 * whole-number share for the first.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.app.Activity
import cyber.ru.series.SeriesType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import ru.cyber.R

object AppUtils {

    /**
     * Created without a pattern; formatTime applies one before each use, so any other caller must
     * apply its own pattern first.
     */
    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat()

    /**
     * True when date falls in the current week number of the current calendar year, both read in
     * the default time zone and locale week rules.
     */
    fun isSameWeek(date: Date): Boolean {
        val now = Calendar.getInstance()
        val week = now[Calendar.WEEK_OF_YEAR]
        val year = now[Calendar.YEAR]

        val cal = Calendar.getInstance()
        cal.time = date
        val weekOfDate = cal[Calendar.WEEK_OF_YEAR]
        val yearOfDate = cal[Calendar.YEAR]

        return week == weekOfDate && year == yearOfDate
    }

    fun hideKeyboard(context: Context, v: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves open a keyboard that was force-shown; v only supplies the window
        // token.
        imm.hideSoftInputFromWindow(v?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    @JvmStatic
    fun formatDateTime(timestamp: Long): String {
        // Takes seconds: 60 becomes 60000 ms, one minute past the epoch.
        val date = Date(timestamp * 1000)
        return SimpleDateFormat("dd MMMM, HH:mm", Locale.getDefault()).format(date)
    }

    fun formatDayMonth(timestamp: Long): String {
        val date = Date(timestamp * 1000)
        return SimpleDateFormat("dd MMMM", Locale.getDefault()).format(date)
    }

    fun formatIsoDate(timestamp: Long): String {
        // Unlike its neighbours, this takes milliseconds and does not scale by 1000.
        val date = Date(timestamp)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    fun formatTime(timestamp: Long): String {
        val date = Date(timestamp * 1000)
        // Sets the pattern on every call rather than relying on the earlier state of the shared
        // formatter.
        dateFormat.applyPattern("HH:mm")
        return dateFormat.format(date)
    }

    fun shareText(activity: Activity, text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        // Wraps the send intent in a chooser titled by share_friends, so the user picks the target
        // app each time.
        val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.share_friends))
        activity.startActivity(shareIntent)
    }

    fun shareTextWithSubject(activity: Activity, text: String, subject: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.share_friends))
        activity.startActivity(shareIntent)
    }

    /**
     * Returns the first score's share of all three, rounded. It returns 0 when any score is null
     * or when the first two are both 0. For example, 199,1,0 gives 99.5, floored to 99; 1,199,0
     * gives 0.5, raised to 1; 1,3,0 gives 25.
     */
    fun calculatePercent(score1: Int?, score2: Int?, lastScore: Int?): Int {
        if (score1 == null || score2 == null || lastScore == null) return 0
        if (score1 == 0 && score2 == 0) return 0
        val p = score1 * 100.0 / (score1 + score2 + lastScore)
        // Values just below 100 or just above 0 must not round to the bounds
        return if (p > 99 && p < 100) {
            floor(p).toInt()
        } else if (p > 0 && p < 1) {
            ceil(p).toInt()
        } else {
            p.roundToInt()
        }
    }

    @JvmStatic
    fun seriesTypeLabel(seriesType: SeriesType?): String {
        // Non-breaking spaces keep each label on one line. With no else branch, the when must
        // cover null and every enum constant.
        return when (seriesType) {
            null -> ""
            SeriesType.BO1 -> "Best\u00A0of\u00A01"
            SeriesType.BO2 -> "Best\u00A0of\u00A02"
            SeriesType.BO3 -> "Best\u00A0of\u00A03"
            SeriesType.BO5 -> "Best\u00A0of\u00A05"
        }
    }

    /**
     * Compares calendar fields, not instants, so two times in different hours of one date match.
     */
    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.MONTH] == cal2[Calendar.MONTH] &&
                cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    }

    fun formatRelativeTime(context: Context, timestamp: Long): String {
        // Input is in seconds; diff is positive for past times.
        val stamp = (timestamp * 1000)
        val diff = Calendar.getInstance().timeInMillis - stamp

        val timeDate = Calendar.getInstance().apply {
            timeInMillis = stamp
        }
        val todayDate = Calendar.getInstance()

        // On the same day, more than 4 whole hours shows today plus the time, and 1 to 4 hours
        // shows a plural hours count. Below that, more than 1 minute shows a plural minutes count
        // and anything else shows now. For example, 90 minutes ago truncates to 1 hour, and 1
        // minute 50 seconds truncates to 1 minute and yields now. A later time today gives
        // negative differences and also yields now.
        if (isSameDay(timeDate, todayDate)) {

            val diffHours = TimeUnit.MILLISECONDS.toHours(diff).toInt()
            if (diffHours > 4) {
                return "${context.getString(R.string.today)}, ${formatTime(timestamp)}"
            }
            if (diffHours > 0) {
                return context.resources.getQuantityString(R.plurals.hours_ago, diffHours, diffHours)
            }

            val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
            if (diffMinutes > 1) {
                return context.resources.getQuantityString(R.plurals.minutes_ago, diffMinutes, diffMinutes)
            }
            return context.getString(R.string.now)
        }

        val cal = Calendar.getInstance().apply {
            timeInMillis = stamp
        }
        // The current moment moved back one calendar day, so any time on yesterday's date matches.
        val yesterday = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
        }
        if (isSameDay(cal, yesterday)) {
            return "${context.resources.getString(R.string.yesterday)}, ${formatTime(timestamp)}"
        }

        val today = Calendar.getInstance()
        val todayYear = today[Calendar.YEAR]

        val year = Calendar.getInstance().apply {
            timeInMillis = stamp
        }[Calendar.YEAR]

        // Only timestamps from an earlier year show the year; same-year and future-year dates omit
        // it.
        val differ = todayYear - year
        val sdf = if (differ > 0) {
            SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault())
        } else {
            SimpleDateFormat("d MMMM, HH:mm", Locale.getDefault())
        }
        return sdf.format(Date(stamp))
    }

    /**
     * A legacy series still to be played: not live and without any game yet. The calendar draws
     * such a series as a preview (favourite icon instead of score) and opens its preview screen.
     */
    fun hasNoTeamPreviews(series: cyber.ru.series.SeriesModel): Boolean {
        return !series.isLive && series.matches.isEmpty()
    }
}

/*
 * Drives a per-second countdown for PreviewActivity, filling its txtTime and txtInfo views on each
 * tick. With one or more days left it shows quantity strings chosen by the day count. Under a day
 * it shows zero-padded hours, minutes and seconds. When the timer runs out it switches to the
 * match-now texts.
 */
package cyber.ru.activities

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import ru.cyber.R

class PreviewCountdownTimer(timeMillis: Long, private val activity: PreviewActivity) :
        CountDownTimer(timeMillis, 1000L) {
    override fun onFinish() {
        activity.binding.txtInfo.text = activity.getString(R.string.match_will_start)
        activity.binding.txtTime.text = activity.getString(R.string.match_now)
    }

    override fun onTick(millisUntilFinished: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val withoutDays = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
        // Worked example: 90,061,000 ms is 1 day plus 1h 1m 1s, so days is 1 and only the
        // pluralized "1 day" form is shown, with no clock.
        if (days > 0) {
            activity.binding.txtTime.text =
                    activity.resources.getQuantityString(R.plurals.days_of, days.toInt(), days.toInt())
            activity.binding.txtInfo.text = activity.resources.getQuantityString(R.plurals.start_match_in, days.toInt())
        } else {
            activity.binding.txtInfo.text = activity.getString(R.string.start_match)
            // Reading hours from the full value is safe here because days is 0 in this branch.
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            val withOutHours = withoutDays - TimeUnit.HOURS.toMillis(hours)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(withOutHours)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(withOutHours - TimeUnit.MINUTES.toMillis(minutes))
            val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            activity.binding.txtTime.text = time
        }
    }
}

/*
 * Builds the bind step for the match time row. It shows the elapsed time, or the picks-and-bans
 * label while the time is zero, and marks any winner. It also orders the two side labels.
 * matchFinishedListener is called on every bind of an item that has a winner or ENDED status, so
 * it can fire repeatedly on rebinds and twice if both sides are flagged as winners.
 */
package app.match.delegates

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import app.model2.MatchStatus
import app.ui.binding.MatchTimeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import match.model.NewMatchTimeModel
import ru.cyber.R

internal fun matchResultDelegateConfigurator(
    matchFinishedListener: () -> Unit,
): AdapterDelegateViewBindingViewHolder<NewMatchTimeModel, MatchTimeBinding>.() -> Unit {
    return {
        bind {
            val binding = binding
            val context = context
            val item = item
            val time = item.time

            // Splits seconds into whole minutes and leftover seconds, dropping fractions: 3725.9
            // gives 62 and 5, shown as "62 : 05"; minutes are not capped at 59.
            val minutesAndSeconds = (time.div(60)).toInt() to (time - (time.div(60).toInt() * 60)).toInt()
            val first = minutesAndSeconds.first
            val second = minutesAndSeconds.second
            binding.txtTime.text = String.format("%02d : %02d", first, second)

            // Exact comparison, so any nonzero time, even a fraction of a second, shows the clock
            // instead of the picks label.
            val timeisZero = time == 0.0
            binding.txtPicksBans.isVisible = timeisZero
            binding.txtTime.isVisible = !timeisZero
            // Both winner labels are hidden first because holders are reused; otherwise a label
            // from an earlier item would stay visible.
            binding.txtRadiantWin.isVisible = false
            binding.txtDireWin.isVisible = false
            // A null radiant or dire side counts as not winning.
            if (item.radiant?.isWinner == true) {
                matchFinishedListener.invoke()
                binding.txtRadiantWin.isVisible = true
            }
            if (item.dire?.isWinner == true) {
                matchFinishedListener.invoke()
                binding.txtDireWin.isVisible = true
            }
            // An ended match without a known winner still counts as finished
            if (!(binding.txtDireWin.isVisible || binding.txtRadiantWin.isVisible) &&
                item.status == MatchStatus.ENDED
            ) {
                matchFinishedListener.invoke()
            }
            // reflect puts dire on the left and radiant on the right, each with matching
            // background art; otherwise radiant is on the left.
            if (item.reflect) {
                binding.txtFirstSide.background = AppCompatResources.getDrawable(context, R.drawable.ic_dire_left)
                binding.txtSecondSide.background = AppCompatResources.getDrawable(context, R.drawable.ic_radiant_right)
                binding.txtFirstSide.setText(R.string.dire)
                binding.txtSecondSide.setText(R.string.radiant)
            } else {
                binding.txtFirstSide.background = AppCompatResources.getDrawable(context, R.drawable.ic_radiant_left)
                binding.txtSecondSide.background = AppCompatResources.getDrawable(context, R.drawable.ic_dire_right)
                binding.txtFirstSide.setText(R.string.radiant)
                binding.txtSecondSide.setText(R.string.dire)
            }
        }
    }
}

/**
 * The configurator under the name MatchItemAdapter2 uses.
 */
class MatchResultDelegateConfigurator(
    matchFinishedListener: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<NewMatchTimeModel, MatchTimeBinding>) -> Unit by matchResultDelegateConfigurator(matchFinishedListener)

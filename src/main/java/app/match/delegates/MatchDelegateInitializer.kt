/*
 * Binds a MatchTimeModel to the match header row: the elapsed time, a picks-and-bans label at time
 * zero, a winner label per side and the left-right order of the two sides. All of the work happens
 * in the bind block, so every field is rewritten on each bind. The finished callback is also
 * called from inside bind.
 */
package app.match.delegates

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import app.ui.binding.MatchTimeBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import match.model.MatchTimeModel
import ru.cyber.R

class MatchDelegateInitializer(
    private val matchFinishedListener: () -> Unit
) : (AdapterDelegateViewBindingViewHolder<MatchTimeModel, MatchTimeBinding>) -> Unit {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<MatchTimeModel, MatchTimeBinding>) {
        delegate.bind {
            val binding = delegate.binding
            val time = delegate.item

            // Splits the seconds into minutes and seconds. For example, 754 gives 12 and 34 and
            // shows "12 : 34", and from 6000 seconds upward the minutes take three digits.
            val (minute, second) = time.time.let { it / 60 to it % 60 }
            binding.txtTime.text = String.format("%02d : %02d", minute, second)

            val picksBans = time.time == 0
            binding.txtPicksBans.isVisible = picksBans
            binding.txtTime.isVisible = !picksBans

            // Both labels are hidden before the checks so a recycled holder never keeps a previous
            // match's winner. The callback fires on every bind of a winning item, once for each
            // side flagged as winner.
            binding.txtRadiantWin.isVisible = false
            binding.txtDireWin.isVisible = false
            if (time.radiant?.isWinner == true) {
                matchFinishedListener.invoke()
                binding.txtRadiantWin.isVisible = true
            }
            if (time.dire?.isWinner == true) {
                matchFinishedListener.invoke()
                binding.txtDireWin.isVisible = true
            }

            // Both branches set the background and the text of both sides, so the orientation from
            // an earlier bind is always overwritten.
            if (time.reflect) {
                binding.txtFirstSide.background =
                    AppCompatResources.getDrawable(delegate.context, R.drawable.ic_dire_left)
                binding.txtSecondSide.background =
                    AppCompatResources.getDrawable(delegate.context, R.drawable.ic_radiant_right)

                binding.txtFirstSide.setText(R.string.dire)
                binding.txtSecondSide.setText(R.string.radiant)
            } else {
                binding.txtFirstSide.background =
                    AppCompatResources.getDrawable(delegate.context, R.drawable.ic_radiant_left)
                binding.txtSecondSide.background =
                    AppCompatResources.getDrawable(delegate.context, R.drawable.ic_dire_right)

                binding.txtFirstSide.setText(R.string.radiant)
                binding.txtSecondSide.setText(R.string.dire)
            }
        }
    }
}

/*
 * Binds a score row: both team values as text, the description resource, and a score bar whose
 * value is Radiant's percentage share of the two values. The reflect flag swaps which team's
 * gradient colours fill the primary and secondary parts of the bar.
 */
package app.match.delegates

import androidx.core.content.ContextCompat
import app.ui.binding.ItemMatchScoreBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import match.model.MatchScoreModel
import ru.cyber.R

object MatchScoreDelegateRegistrar : (AdapterDelegateViewBindingViewHolder<MatchScoreModel, ItemMatchScoreBinding>) -> Unit {
    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<MatchScoreModel, ItemMatchScoreBinding>) {
        binding.bind {
            binding.binding.txtRadiantValue.text = binding.item.radiantValue.toString()
            binding.binding.txtDireValue.text = binding.item.direValue.toString()
            binding.binding.txtDescription.setText(binding.item.description)
            // Percentage share truncated to an Int. For example, radiant 30 and dire 10 give
            // 3000/40 = 75. A null value on either side gives 0, and both values at 0 give NaN,
            // which toInt() turns into 0.
            val value =
                if (binding.item.radiantValue != null && binding.item.direValue != null)
                    ((binding.item.radiantValue!! * 100f) / (binding.item.radiantValue!! + binding.item.direValue!!)).toInt()
                else
                    0
            binding.binding.sbValue.value = value.toFloat()
            // When reflect is set, Dire colours take the primary part with start and end swapped,
            // and Radiant colours take the secondary part; the draw colour is the same in both
            // branches.
            if (binding.item.reflect) {
                binding.binding.sbValue.apply {
                    primaryStartColor = ContextCompat.getColor(context, R.color.colorDireEnd)
                    primaryEndColor = ContextCompat.getColor(context, R.color.colorDireStart)
                    secondaryColor = ContextCompat.getColor(context, R.color.colorDraw)
                    secondaryStartColor = ContextCompat.getColor(context, R.color.colorRadiantEnd)
                    secondaryEndColor = ContextCompat.getColor(context, R.color.colorRadiantStart)
                }
            } else {
                binding.binding.sbValue.apply {
                    primaryStartColor = ContextCompat.getColor(context, R.color.colorRadiantStart)
                    primaryEndColor = ContextCompat.getColor(context, R.color.colorRadiantEnd)
                    secondaryColor = ContextCompat.getColor(context, R.color.colorDraw)
                    secondaryStartColor = ContextCompat.getColor(context, R.color.colorDireStart)
                    secondaryEndColor = ContextCompat.getColor(context, R.color.colorDireEnd)
                }
            }
        }
    }
}

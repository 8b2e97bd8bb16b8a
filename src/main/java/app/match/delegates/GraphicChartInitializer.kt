/*
 * Sets up a line chart and a gold/experience tab strip inside a graphic list item, then plots one
 * series of the bound MatchGraphicModel. The axis, touch and tab setup runs once per invoke call,
 * and the bind block runs each time the holder shows an item. Tab changes go to
 * GoldExpTabListener, which gets the outer callback, the chart and the current model.
 */
package app.match.delegates

import androidx.core.content.ContextCompat
import app.chart.initLineChart
import app.ui.binding.GraphicItemBinding
import com.github.mikephil.charting.components.XAxis
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import match.model.MatchGraphicModel
import ru.cyber.R

class GraphicChartInitializer(
    private val graphicTabSelectedListener: (String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<MatchGraphicModel, GraphicItemBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<MatchGraphicModel, GraphicItemBinding>) {
        val chGraphic = delegate.binding.chGraphic
        val tlGraphic = delegate.binding.tlGraphic

        with(chGraphic) {
            axisLeft.textColor = ContextCompat.getColor(context, R.color.colorSubText)
            axisLeft.setDrawGridLines(true)
            axisLeft.setDrawAxisLine(true)

            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.textColor = ContextCompat.getColor(context, R.color.colorSubText)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            xAxis.valueFormatter = TimeAxisFormatter()

            axisRight.isEnabled = false
            setDrawGridBackground(false)
            legend.isEnabled = false
            description.isEnabled = false
            isDragEnabled = false
            setScaleEnabled(false)
            isHighlightPerDragEnabled = false
            setPinchZoom(false)
            setTouchEnabled(false)
            setNoDataText(null)
        }

        // Tabs are added only to an empty layout, so a repeated invoke on one holder does not
        // duplicate them. TabLayout selects the first tab added, which makes gold the starting
        // series.
        if (tlGraphic.tabCount == 0) {
            tlGraphic.addTab(tlGraphic.newTab().setText(delegate.context.getString(R.string.tab_gold)))
            tlGraphic.addTab(tlGraphic.newTab().setText(delegate.context.getString(R.string.tab_exp)))
        }

        delegate.bind {
            val model = delegate.item
            // Tab 0 is gold, tab 1 is experience
            when (tlGraphic.selectedTabPosition) {
                0 -> chGraphic.initLineChart(model.graphics.gold)
                1 -> chGraphic.initLineChart(model.graphics.exp)
            }
            // The chart must be told that its data changed before invalidate redraws it. A
            // selected position other than 0 or 1, such as -1, plots nothing new but still
            // redraws.
            chGraphic.notifyDataSetChanged()
            chGraphic.invalidate()

            // Listeners from earlier binds hold a previous item's model, so they are removed
            // before the current one is added.
            tlGraphic.clearOnTabSelectedListeners()
            tlGraphic.addOnTabSelectedListener(GoldExpTabListener(graphicTabSelectedListener, chGraphic, model))
        }

    }
}

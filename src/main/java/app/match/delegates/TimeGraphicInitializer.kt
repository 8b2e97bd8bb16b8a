/*
 * Sets up a line chart and a gold/experience tab strip in a graphic item for NewMatchGraphicModel,
 * with the x axis labelled in whole minutes. Chart and tab setup runs once per invoke call. The
 * bind block plots the series of the selected tab and installs a tab listener. That listener
 * reports the choice through graphicTabSelectedListener and redraws the chart from the bound
 * model's data.
 */
package app.match.delegates

import androidx.core.content.ContextCompat
import app.chart.initNewLineChart
import app.ui.binding.GraphicItemBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import match.model.NewMatchGraphicModel
import ru.cyber.R

class TimeGraphicInitializer(
    private val graphicTabSelectedListener: (String) -> Unit
) : (AdapterDelegateViewBindingViewHolder<NewMatchGraphicModel, GraphicItemBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<NewMatchGraphicModel, GraphicItemBinding>) {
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
            // Treats axis values as seconds and truncates them to minutes. For example, 754
            // becomes 12.57 and prints 12', while -30 truncates toward zero and prints 0'.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return "${(value / 60).toInt()}\'"
                }
            }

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

        // Tabs are added only to an empty layout, so repeating invoke on one holder does not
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
                0 -> chGraphic.initNewLineChart(model.graphics.gold)
                1 -> chGraphic.initNewLineChart(model.graphics.exp)
            }
            // A recycled holder keeps the tab chosen for its previous item, so the new item opens
            // on that series. The chart recomputes from the new data before invalidate redraws it.
            chGraphic.notifyDataSetChanged()
            chGraphic.invalidate()

            // Old listeners captured the previous item's model and are dropped, so a tab change
            // draws only the current item's data.
            tlGraphic.clearOnTabSelectedListeners()
            tlGraphic.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        0 -> {
                            graphicTabSelectedListener.invoke("gold")
                            chGraphic.initNewLineChart(model.graphics.gold)
                        }
                        1 -> {
                            graphicTabSelectedListener.invoke("exp")
                            chGraphic.initNewLineChart(model.graphics.exp)
                        }
                    }

                    // The redraw runs for any tab position, even one matching neither branch.
                    chGraphic.notifyDataSetChanged()
                    chGraphic.invalidate()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                // Tapping the already selected tab does nothing, so neither the callback nor a
                // redraw happens.
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

    }
}

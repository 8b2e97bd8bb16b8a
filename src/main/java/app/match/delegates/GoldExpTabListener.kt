/*
 * Switches a line chart between gold and experience series as tabs are selected. Tab 0 reports
 * "gold" and draws graphics.gold, and tab 1 reports "exp" and draws graphics.exp.
 */
package app.match.delegates

import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import app.utils.ChartUtils
import match.model.MatchGraphicModel

class GoldExpTabListener(
    private val listener: (String) -> Unit,
    private val chart: LineChart,
    private val graphData: MatchGraphicModel
) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting or leaving a tab changes nothing, so only a new selection redraws.
     */
    override fun onTabReselected(p0: TabLayout.Tab?) {}

    override fun onTabUnselected(p0: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                listener.invoke("gold")
                ChartUtils.drawChart(
                    chart,
                    graphData.graphics.gold
                )
            }
            1 -> {
                listener.invoke("exp")
                ChartUtils.drawChart(
                    chart,
                    graphData.graphics.exp
                )
            }
        }
        // Runs for every position, including ones past 1 that draw nothing; the chart is told its
        // data changed before invalidate so the redraw uses it.
        chart.notifyDataSetChanged()
        chart.invalidate()

    }
}

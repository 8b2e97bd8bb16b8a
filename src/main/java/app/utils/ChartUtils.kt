package app.utils

import app.chart.initLineChart
import com.github.mikephil.charting.charts.LineChart
import cyber.ru.model.AmountModel

/**
 * Draws a gold or experience series on a match chart.
 */
object ChartUtils {
    fun drawChart(chart: LineChart, points: List<AmountModel>) {
        chart.initLineChart(points)
    }
}

package app.chart

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import cyber.ru.model.AmountModel
import cyber.ru.model.NewAmountModel

/**
 * Replaces the chart's data with one line through the points: x is the time in seconds, y the
 * amount. Callers redraw the chart afterwards (notifyDataSetChanged and invalidate).
 */
fun LineChart.initLineChart(points: List<AmountModel>) {
    setLine(points.map { Entry(it.time.toFloat(), it.amount.toFloat()) })
}

/**
 * The same as initLineChart, for the GraphQL match's points.
 */
fun LineChart.initNewLineChart(points: List<NewAmountModel>) {
    setLine(points.map { Entry(it.time.toFloat(), it.amount.toFloat()) })
}

private fun LineChart.setLine(entries: List<Entry>) {
    val dataSet = LineDataSet(entries, "")
    dataSet.setDrawCircles(false)
    dataSet.setDrawValues(false)
    data = LineData(dataSet)
}

/*
 * Labels chart axis values as whole minutes followed by an apostrophe. For example, 150 becomes
 * 2.5, which truncates to "2'", and -90 truncates toward zero to "-1'".
 */
package app.match.delegates

import com.github.mikephil.charting.formatter.ValueFormatter

class TimeAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val builder = StringBuilder()
        val marker = '\''
        val minutes = (value / 60).toInt()

        return builder.append(minutes).append(marker).toString()
    }
}

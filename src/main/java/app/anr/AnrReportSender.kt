/*
 * Lists report files in the directory from u8.a_2.k() through the g0_2(1) filter and wraps each as
 * m4.a_2. It keeps those whose b() is true, orders them with AnrComparator, and passes at most the
 * first five to u8.a_2.r under "anr_reports", along with p_2(2, sorted) built from the full sorted
 * list.
 */
package app.anr

import k4.g0_2
import k4.h0_2
import org.json.JSONArray
import v3.p_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Caps pending ANR reports at [MAX_COUNT].
 */
object AnrReportSender {

    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendAnrReports() {
        if (p4.a_2.b(AnrReportSender::class.java)) return
        try {
            if (h0_2.x()) return

            val dir = u8.a_2.k()
            // A null directory, or a null listFiles result, gives an empty array, and the empty
            // JSONArray is still passed on.
            val files = dir?.listFiles(g0_2(1)) ?: emptyArray()
            val reports = files.map { m4.a_2(it) }
            val valid = reports.filter { it.b() }
            val sorted = valid.sortedWith(AnrComparator())
            val reportAmount = sorted.size
            val iterable = 0 until minOf(reportAmount, MAX_COUNT)
            val array = JSONArray()
            for (c in iterable) {
                array.put(sorted.get(c))
            }
            u8.a_2.r("anr_reports", array, p_2(2, sorted))
        } catch (e: Throwable) {
            p4.a_2.a(AnrReportSender::class.java, e)
        }
    }

    private const val MAX_COUNT = 5
}

/*
 * Scans the system's list of processes in an error state for a not-responding entry with this
 * app's UID, records the main thread's current stack as a JSON array of frame strings, and passes
 * it with the entry's short message to m4.a_2(...).c(). The last reported stack text lives in the
 * shared mutable field lastReportedStack, so repeated calls with an unchanged stack report nothing
 * more.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import java.util.concurrent.Executors

/**
 * Detects ANRs of this app through [ActivityManager.getProcessesInErrorState].
 */
object AnrDetector {

    /** UID of this process. */
    @JvmField
    val uid = Process.myUid()

    @JvmField
    val anrScheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * Reports the main thread's stack trace when this app is listed as not responding,
     * unless the same stack trace was already reported.
     */
    @JvmStatic
    fun reportAnr(am: ActivityManager) {
        if (p4.a_2.b(AnrDetector::class.java)) return
        try {
            // getProcessesInErrorState returns null when no process is in an error state, and then
            // nothing is reported.
            val errors = am.getProcessesInErrorState() ?: return
            for (pe in errors) {
                // Only NOT_RESPONDING entries with this process's UID count; crash entries and
                // other apps' entries are skipped.
                if (pe.condition ==
                    ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    pe.uid == uid
                ) {
                    val mainThread = Looper.getMainLooper().getThread()
                    val trace = mainThread.stackTrace
                    val stack = JSONArray()
                    for (ste in trace) {
                        stack.put(ste.toString())
                    }
                    // The serialized array text is the comparison key, so two ANRs with identical
                    // frames are reported once.
                    val key = stack.toString()
                    if (key != lastReportedStack) {
                        if (u8.a_2.n(mainThread)) {
                            // The key is stored only when u8.a_2.n(mainThread) returns true, so a
                            // stack it rejects can still be reported on a later call.
                            lastReportedStack = key
                            m4.a_2(
                                pe.shortMsg,
                                key
                            ).c()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            p4.a_2.a(AnrDetector::class.java, e)
        }
    }

    @JvmField
    var lastReportedStack = ""

    @JvmField
    val lock = w3.b_2(6)
}

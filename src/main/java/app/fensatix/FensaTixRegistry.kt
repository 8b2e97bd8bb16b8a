/*
 * Records objects that hit a feature crash while enabled, in a weakly keyed set so tracking never
 * keeps an object alive; isTracked reports membership, and the crash itself is recorded and saved
 * only when SDK crash reporting is on.
 */
package app.fensatix

import app.utils.AppUtils
import java.util.Collections
import java.util.WeakHashMap
import reports.CrashReport
import settings.SdkSettings

object FensaTixRegistry {
    @JvmField
    val trackedObjects: MutableSet<Any>
    @JvmField
    public var enabled: Boolean = false

    init {
        trackedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    }

    @JvmStatic
    public final fun isTracked(o: Any): Boolean {
        return this.trackedObjects.contains(o)
    }

    @JvmStatic
    public final fun reportCrash(o: Any, e: Throwable?): Unit {
        if (!this.enabled) {
            return
        }
        this.trackedObjects.add(o)
        if (SdkSettings.isCrashReportingEnabled()) {
            AppUtils.recordFeatureCrash(e)
            CrashReport(e, CrashReport.Kind.FensaTix).save()
        }
    }
}

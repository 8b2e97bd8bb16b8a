/*
 * Gathers the process Runtime, the ActivityManager and one ActivityManager.MemoryInfo snapshot at
 * construction, and exposes them as final fields for other code to read.
 */
package app.monitor;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoHolder {
    public final Runtime runtime;
    public final ActivityManager activityManager;
    public final ActivityManager.MemoryInfo memoryInfo;

    static {
        fa.a_2.d();
    }

    public MemoryInfoHolder(Context context) {
        Runtime runtime = Runtime.getRuntime();
        this.runtime = runtime;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.activityManager = activityManager;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        this.memoryInfo = memoryInfo;
        // The snapshot is taken once here; the class has no method that refills it.
        activityManager.getMemoryInfo(memoryInfo);
    }
}

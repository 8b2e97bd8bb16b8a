/*
 * Samples used heap memory on one background thread. startCollecting schedules an IndexedRunnable
 * at a fixed rate, and createMemoryMetric turns the Runtime's current totals into a timed reading.
 * The samples queue is concurrent, so the executor thread and other threads can share it without
 * locking.
 */
package app.monitor;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.i_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ma.j_2;
import ma.k_2;

import na.b_2;

import runnables.IndexedRunnable;

public final class MemoryMetricsCollector {
    public static final fa.a_2 logger = fa.a_2.d();
    public ScheduledFuture collectTask = null;
    public final ConcurrentLinkedQueue<b_2> samples;
    public final ScheduledExecutorService executor;
    public final Runtime runtime;
    /**
     * Stays -1 until startCollecting records the rate in use.
     */
    public long periodMs = -1;

    public MemoryMetricsCollector() {
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.executor = newSingleThreadScheduledExecutor;
        this.samples = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    /**
     * Schedules memory sampling at a fixed rate, given in milliseconds.
     */
    public final synchronized void startCollecting(long gaugeCPUCaptureFrequencyForegroundMs, Timer startTime) {
        // The period must be positive, because scheduleAtFixedRate throws IllegalArgumentException
        // for zero or less and that is not caught here. The first run starts at once (delay 0).
        this.periodMs = gaugeCPUCaptureFrequencyForegroundMs;
        try {
            this.collectTask =
                    this.executor.scheduleAtFixedRate(
                            new IndexedRunnable(8, this, startTime),
                            0,
                            gaugeCPUCaptureFrequencyForegroundMs,
                            TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // If the schedule is rejected, collectTask keeps its old value while periodMs already
            // holds the new rate.
            logger.f("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    /**
     * Builds a reading of the used heap memory in kilobytes; returns null without a timer.
     */
    public final b_2 createMemoryMetric(Timer startTime) {
        if (startTime == null) {
            return null;
        }
        // The reading's time is the timer's c field plus its c() result.
        long elapsedTime = startTime.c + startTime.c();
        i_2.a_2 newBuilder = b_2.z();
        newBuilder.r();
        b_2.x((b_2) newBuilder.d, elapsedTime);
        j_2 usedAppMemVal = j_2.BYTES;
        // Used heap is total minus free Runtime memory, scaled by the BYTES unit size and then
        // divided by the KILOBYTES unit size with truncation; if those sizes were 1 and 1024,
        // 5,000,000 used bytes would give 4882.
        long a = usedAppMemVal.numBytes * (this.runtime.totalMemory() - this.runtime.freeMemory());
        long j = j_2.KILOBYTES.numBytes;
        int b = k_2.b(a / j);
        newBuilder.r();
        b_2.y((b_2) newBuilder.d, b);
        return (b_2) newBuilder.p();
    }
}

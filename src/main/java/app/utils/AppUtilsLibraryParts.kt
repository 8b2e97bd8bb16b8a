// The parts of AppUtils that R8 merged into it from libraries (Glide-style disk cache and flag
// overrides, ZXing's QR mask run penalty, coroutine start and interception, ConstraintLayout's
// solver, RxBinding's view detaches, the Facebook SDK's feature-crash report and font loading,
// okio's socket sink and source), as the release build holds them. They reach library internals
// that have no public API and nothing in the app calls them, so this file stays out of the build
// (build/not-compiling.txt); AppUtils keeps the app's own members.

package app.utils

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import barcode.ByteGrid
import cache.FileCache
import config.ConfigSource
import continuations.BaseContinuation
import continuations.InterceptableContinuation
import cyber.ru.series.SeriesModel
import dialogs.ModalDialog
import dispatch.DispatchedCall
import dispatch.ThreadContexts
import fbcore.HttpVerb
import fbcore.SdkContext
import fbcore.SdkSettings
import fbinstrument.CrashReport
import fbinternal.SdkFeatures
import fbinternal.StagingUploadCallback
import flags.FlagHolder
import fonts.FontLoader
import io.reactivex.internal.operators.observable.f0_2
import java.io.IOException
import java.net.Socket
import jobs.DispatchTask
import keys.CacheKey
import layout.Widget
import layout.WidgetContainer
import lifecycle.LifecycleProvider
import metrics.Clock
import metrics.FlagSupplier
import org.json.JSONArray
import rxview.ViewDetachOnSubscribe
import solver.EquationSystem
import support.ContextUpdates
import support.SocketTimeout
import support.StreamSink
import support.StreamSource
import support.TimeoutSink
import support.TimeoutSource
import viewcompat.ViewAnimations
import writers.CacheWriter
class AppUtils : FileCache, ObjectConstructor<Any>, Clock, FlagSupplier, ConfigSource {
    /**
     * Reads the value currently held by FlagHolder's singleton on each call; nothing is cached
     * here.
     */
    override fun get(): Any? {
        return FlagHolder.INSTANCE.get().read()
    }

    /**
     * Ignores both arguments, so nothing is stored.
     */
    override fun put(key: CacheKey?, writer: CacheWriter?) {}

    /**
     * Returns null for every key, including keys passed to put.
     */
    override fun get(key: CacheKey?): File? {
        return null
    }

    /**
     * Returns null even when fallback is non-null, so no fallback value comes back from here.
     */
    override fun getString(key: String?, fallback: String?): String? {
        return null
    }

        // Penalty for runs of five or more equal cells in each row or column.
        @JvmStatic
        fun computeRunPenalty(arr: ByteGrid, horizontal: Boolean): Int {
            // len1 counts the lines scanned and len2 the cells in each: rows of width cells when
            // horizontal, columns of height cells otherwise.
            val len1: Int
            val len2: Int

            if (horizontal) {
                len1 = arr.height
                len2 = arr.width
            } else {
                len1 = arr.width
                len2 = arr.height
            }

            val array = arr.array // byte[height][width] contents
            var result = 0

            for (i in 0 until len1) {
                // Compute the penalty for a row or column.
                var numSameBitCells = 0
                var prevBit = -1
                for (j in 0 until len2) {
                    // For a column scan the indices swap, since the outer array index is the row.
                    val bit = if (horizontal) array[i][j].toInt() else array[j][i].toInt()
                    if (bit == prevBit) {
                        numSameBitCells += 1
                    } else {
                        // A run is scored only when it ends, at a change of value here or at the
                        // end of the line below; a run of n cells with n at least 5 scores 3 + (n
                        // - 5), so 5 gives 3 and 7 gives 5.
                        if (numSameBitCells >= 5) {
                            result += 3 + (numSameBitCells - 5)
                        }
                        numSameBitCells = 1  // Include the cell itself.
                        prevBit = bit
                    }
                }
                // Closes the last run of the line, which no change of value ended. Example: row
                // 0,0,0,0,0,0,1 scores 4 at the change to 1 and nothing here for the single 1; row
                // 1,1,1,1,1 scores 3 only here.
                if (numSameBitCells >= 5) {
                    result += 3 + (numSameBitCells - 5)
                }
            }

            // Covers one direction only; rows and columns each need their own call.
            return result
        }

        @JvmStatic
        fun <T> startCoroutineWith(
            receiver: T,
            completion: Continuation<*>,
            block: Function2<*, *, *>
        ): Continuation<*> {
            // Throws ClassCastException unless block is a BaseContinuation; whatever create builds
            // from receiver and completion is returned unchanged.
            return (block as BaseContinuation).create(receiver, completion)
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            // Safe cast: a continuation of any other type, or a null from intercepted(), leaves
            // the original continuation as the result.
            val impl = continuation as? InterceptableContinuation

            return impl?.intercepted() ?: continuation
        }

        @JvmStatic
        fun resolveWrapConstraints(
            container: WidgetContainer,
            system: EquationSystem,
            widget: Widget
        ) {
            // Both resolutions are reset to -1 first, so an axis that fails its check below keeps
            // -1 while the other may still be set to 2.
            widget.horizontalResolution = -1

            widget.verticalResolution = -1

            // Left and right are pinned to fixed positions only when the container's first-axis
            // behaviour is not 2 and the widget's is 4. Example: container width 300 with margins
            // 16 and 24 gives left 16, right 276 and width 260.
            if (container.dimensionBehaviour[0] != 2 && widget.dimensionBehaviour[0] == 4) {
                val left = widget.left.margin
                val right = container.currentWidth() - widget.right.margin
                widget.left.solverVariable = system.createObjectVariable(widget.left)
                widget.right.solverVariable = system.createObjectVariable(widget.right)
                system.addEquality(widget.left.solverVariable, left)
                system.addEquality(widget.right.solverVariable, right)
                widget.horizontalResolution = 2
                widget.x = left
                widget.width = right - left

                // Only the width field is raised to minWidth; the equalities added above stay as
                // they were.
                if (widget.width < widget.minWidth) {
                    widget.width = widget.minWidth
                }
            }

            // Same steps on the second axis with the container's current height: top margin 10 and
            // bottom margin 20 in a 200-high container give height 170.
            if (container.dimensionBehaviour[1] != 2 && widget.dimensionBehaviour[1] == 4) {
                val top = widget.top.margin
                val bottom = container.currentHeight() - widget.bottom.margin

                widget.top.solverVariable = system.createObjectVariable(widget.top)
                widget.bottom.solverVariable = system.createObjectVariable(widget.bottom)

                system.addEquality(widget.top.solverVariable, top)
                system.addEquality(widget.bottom.solverVariable, bottom)

                // 8 is the gone visibility
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    // The baseline is pinned baselineDistance below top, e.g. 12 below a top of 10
                    // gives 22.
                    widget.baseline.solverVariable = system.createObjectVariable(widget.baseline)
                    system.addEquality(widget.baseline.solverVariable, (widget.baselineDistance + top))
                }

                widget.verticalResolution = 2
                widget.y = top
                widget.height = bottom - top

                if (widget.height < widget.minHeight) {
                    widget.height = widget.minHeight
                }
            }
        }

        fun <T> io.reactivex.l_2<T>.bindViewEvents(view: View): io.reactivex.l_2<T> {
            // A new ViewDetachOnSubscribe is made for each call and tied to view; this stream and
            // the one built from it both go into f0_2, whose result is returned.
            val detachSource = ViewDetachOnSubscribe(view)
            val detaches = io.reactivex.internal.operators.observable.d(detachSource)
            return f0_2(this, detaches)
        }

        @JvmStatic
        fun recordFeatureCrash(throwable: Throwable?) {
            // Nothing is recorded unless debugEnabled is set and a throwable is given.
            if (debugEnabled && throwable != null) {
                // A set, so a feature seen in several stack frames is named once in the report.
                val featureNames = HashSet<String>()
                throwable.stackTrace.forEach { stackTraceElement ->
                    val className = stackTraceElement.className
                    // The shared mapping is filled under a lock on SdkFeatures.INSTANCE only while
                    // it is empty, so the first frame to get here fills it and later frames reuse
                    // it.
                    val featureMapping = synchronized(SdkFeatures.INSTANCE) {
                        val mapping = SdkFeatures.featureMapping
                        if (mapping.isEmpty()) {
                            mapping[SdkFeatures.Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                            mapping[SdkFeatures.Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                            mapping[SdkFeatures.Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                            mapping[SdkFeatures.Feature.ErrorReport] =
                                arrayOf("com.facebook.internal.instrument.errorreport.")
                            mapping[SdkFeatures.Feature.AnrReport] =
                                arrayOf("com.facebook.internal.instrument.anrreport.")
                            mapping[SdkFeatures.Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                            mapping[SdkFeatures.Feature.SuggestedEvents] =
                                arrayOf("com.facebook.appevents.suggestedevents.")
                            mapping[SdkFeatures.Feature.RestrictiveDataFiltering] =
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                            mapping[SdkFeatures.Feature.IntelligentIntegrity] =
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                            mapping[SdkFeatures.Feature.EventDeactivation] =
                                arrayOf("com.facebook.appevents.eventdeactivation.")
                            mapping[SdkFeatures.Feature.OnDeviceEventProcessing] =
                                arrayOf("com.facebook.appevents.ondeviceprocessing.")
                            mapping[SdkFeatures.Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                            mapping[SdkFeatures.Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                        }
                        mapping
                    }

                    var feature = SdkFeatures.Feature.Unknown
                    // The labelled break stops at the first prefix that the frame's class name
                    // starts with, in the map's iteration order; a frame matching none stays
                    // Unknown and is skipped.
                    search@ for ((key, prefixes) in featureMapping) {
                        for (prefix in prefixes) {
                            if (className.startsWith(prefix)) {
                                feature = key
                                break@search
                            }
                        }
                    }

                    // Each matched frame writes a preference key made of the feature name and a
                    // fixed suffix; apply saves it asynchronously.
                    if (feature != SdkFeatures.Feature.Unknown) {
                        SdkContext.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString(feature.toString() + "FBSDKFeature", "15.1.0").apply()
                        featureNames.add(feature.toString())
                    }
                }

                // The report is saved only when auto logging is on and at least one frame matched;
                // its flags are the feature names as a JSON array.
                if (SdkSettings.isAutoLogEnabled() && !featureNames.isEmpty()) {
                    val flags = JSONArray(featureNames)
                    val infoObject = CrashReport(flags)
                    infoObject.save()
                }
            }
        }

        @JvmStatic
        fun loadFontResource(
            dialog: ModalDialog,
            integer: Int?
        ): Typeface? {
            // A null resource ID throws IllegalArgumentException before the theme is touched.
            integer ?: throw IllegalArgumentException("font: You must specify a resource ID or literal value")
            requireNotNull(integer)
            // Resolves integer as a theme attribute of the dialog's host context, giving a
            // one-entry TypedArray.
            val attributes = dialog.hostContext.theme.obtainStyledAttributes(intArrayOf(integer))

            var result: Typeface? = null

            try {
                val resolvedId = attributes.getResourceId(0, 0)
                // A resolved id of 0 means the attribute gave no resource, and null is returned.
                if (resolvedId != 0) {
                    val context = dialog.hostContext
                    try {
                        // A restricted context gets no font; load failures are printed and also
                        // end in null.
                        if (!context.isRestricted) {
                            result = FontLoader.loadFont(context, resolvedId, TypedValue(), 0, null, false, false)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            } finally {
                // Runs on every path, including a thrown load error, so the TypedArray is always
                // recycled.
                attributes.recycle()
            }

            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSink(socket: Socket): TimeoutSink {
            // One SocketTimeout is shared by the inner StreamSink and its TimeoutSink wrapper.
            val timeout = SocketTimeout(socket)
            // getOutputStream throws IOException if the socket is closed or not connected, and
            // that passes to the caller.
            val outputStream = socket.getOutputStream()

            return TimeoutSink(timeout, StreamSink(outputStream, timeout))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSource(socket: Socket): TimeoutSource {
            // Mirrors openSink on the input side with its own new SocketTimeout, so opening both
            // gives two separate timeout objects for one socket.
            val timeout = SocketTimeout(socket)
            val inputStream = socket.getInputStream()

            return TimeoutSource(timeout, StreamSource(inputStream, timeout))
        }

        @JvmStatic
        fun <T> DispatchTask<T>.resumeCoroutine(
            continuation: Continuation<T>,
            undispatched: Boolean
        ) {
            // takeState reads the task's stored state once; getExceptionalResult decides from it
            // whether the resume is a failure or a success.
            val resultValue = takeState()
            val e = getExceptionalResult(resultValue)

            val dispatchedResultValue: Result<T> =
                if (e != null) Result.failure(e) else Result.success(getSuccessfulResult(resultValue))

            // With undispatched set, continuation must be a DispatchedCall or the cast throws; its
            // inner continuation is resumed on the current thread with the thread context updated
            // from countOrElement.
            if (undispatched) {
                val frame = continuation as DispatchedCall<T>
                val cont = frame.continuation
                val d = frame.countOrElement
                val context = cont.context
                // update returns the previous value, which restore puts back in finally even when
                // resumeWith throws.
                val oldValue = ThreadContexts.update(context, d)
                val coopCoroutineContextValue =
                    if (oldValue !== ThreadContexts.NO_CHANGE) ContextUpdates.updateUndispatchedCompletion(cont, context) else null

                try {
                    frame.continuation.resumeWith(dispatchedResultValue)
                } finally {
                    ThreadContexts.restore(context, oldValue)
                }
            } else {
                // Otherwise the given continuation is resumed directly with the same result.
                continuation.resumeWith(dispatchedResultValue)
            }
        }
}


package app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.TypedValue
import android.view.View
import barcode.ByteGrid
import cache.FileCache
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.google.gson.internal.ObjectConstructor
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
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.Socket
import java.text.SimpleDateFormat
import java.util.AbstractMap
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import jobs.DispatchTask
import keys.CacheKey
import layout.Widget
import layout.WidgetContainer
import lifecycle.LifecycleProvider
import metrics.Clock
import metrics.FlagSupplier
import org.json.JSONArray
import ru.cyber.R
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
import kotlin.coroutines.Continuation
import kotlin.random.Random

/**
 * Cache calls do nothing here: put discards the writer, and get(key) and getString always return
 * null.
 */
class AppUtils : FileCache, ObjectConstructor<Any>, Clock, FlagSupplier, ConfigSource {

    /**
     * Each call returns a new, empty LinkedHashSet, so constructed sets keep insertion order and
     * are never shared.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun get(): Any? {
        return FlagHolder.INSTANCE.get().read()
    }

    override fun put(key: CacheKey?, writer: CacheWriter?) {}

    override fun get(key: CacheKey?): File? {
        return null
    }

    override fun getString(key: String?, fallback: String?): String? {
        return null
    }

    companion object {

        @JvmField
        val firstInstance = AppUtils()

        @JvmField
        val secondInstance = AppUtils()

        @JvmField
        val thirdInstance = AppUtils()

        @JvmField
        val fourthInstance = AppUtils()

        @JvmField
        var flags: BooleanArray = BooleanArray(3)

        @JvmField
        var debugEnabled = false

        /**
         * Order matters: styled attributes obtained with this array are read back by their
         * position in it, so reordering or inserting entries shifts every index.
         */
        @JvmField
        val searchViewAttrs = intArrayOf(
            R.attr.floatingSearch_actionMenuOverflowColor,
            R.attr.floatingSearch_backgroundColor,
            R.attr.floatingSearch_clearBtnColor,
            R.attr.floatingSearch_close_search_on_keyboard_dismiss,
            R.attr.floatingSearch_dimBackground,
            R.attr.floatingSearch_dismissFocusOnItemSelection,
            R.attr.floatingSearch_dismissOnOutsideTouch,
            R.attr.floatingSearch_dividerColor,
            R.attr.floatingSearch_hideOverflowMenuWhenFocused,
            R.attr.floatingSearch_hintTextColor,
            R.attr.floatingSearch_leftActionColor,
            R.attr.floatingSearch_leftActionMode,
            R.attr.floatingSearch_menu,
            R.attr.floatingSearch_menuItemIconColor,
            R.attr.floatingSearch_searchBarMarginLeft,
            R.attr.floatingSearch_searchBarMarginRight,
            R.attr.floatingSearch_searchBarMarginTop,
            R.attr.floatingSearch_searchBarWidth,
            R.attr.floatingSearch_searchHint,
            R.attr.floatingSearch_searchInputTextSize,
            R.attr.floatingSearch_searchSuggestionTextSize,
            R.attr.floatingSearch_showMenuAction,
            R.attr.floatingSearch_showMoveSuggestionUp,
            R.attr.floatingSearch_showOverFlowMenu,
            R.attr.floatingSearch_showSearchKey,
            R.attr.floatingSearch_showVoiceInput,
            R.attr.floatingSearch_suggestionRightIconColor,
            R.attr.floatingSearch_suggestionsListAnimDuration,
            R.attr.floatingSearch_viewSearchInputTextColor,
            R.attr.floatingSearch_viewSuggestionItemTextColor,
            R.attr.floatingSearch_viewTextColor,
            R.attr.floatingSearch_voiceRecHint
        )

        @JvmField
        var pendingNames: Array<String>? = null

        @JvmStatic
        fun isGetsockNameError(e: AssertionError): Boolean {
            return e.cause != null && e.message?.contains(other = "getsockname failed") ?: false
        }

        @JvmStatic
        fun getDateTimeFormat(
            dateStyle: Int,
            timeStyle: Int
        ): SimpleDateFormat {
            val dateFormat = when (dateStyle) {
                0 -> {
                    "EEEE, MMMM d, yyyy"
                }
                1 -> {
                    "MMMM d, yyyy"
                }
                2 -> {
                    "MMM d, yyyy"
                }
                3 -> {
                    "M/d/yy"
                }
                else -> {
                    throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
                }
            }
            val timeFormat = when (timeStyle) {
                0 -> {
                    "h:mm:ss a z"
                }
                1 -> {
                    "h:mm:ss a z"
                }
                2 -> {
                    "h:mm:ss a"
                }
                3 -> {
                    "h:mm a"
                }
                else -> {
                    throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
                }
            }
            val pattern = "$dateFormat $timeFormat"
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean = a === b || (a != null && a.equals(b))

        @JvmStatic
        fun hasFlags(value: Int, mask: Int): Boolean = (value and mask) == mask

        // Penalty for runs of five or more equal cells in each row or column.
        @JvmStatic
        fun computeRunPenalty(arr: ByteGrid, horizontal: Boolean): Int {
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
                // -1 never equals a cell value, so the first cell always starts a new run of
                // length 1.
                var prevBit = -1
                for (j in 0 until len2) {
                    val bit = if (horizontal) array[i][j].toInt() else array[j][i].toInt()
                    if (bit == prevBit) {
                        numSameBitCells += 1
                    } else {
                        if (numSameBitCells >= 5) {
                            result += 3 + (numSameBitCells - 5)
                        }
                        numSameBitCells = 1  // Include the cell itself.
                        prevBit = bit
                    }
                }
                // The last run in a line has no following change of value, so it is scored here
                // after the inner loop.
                if (numSameBitCells >= 5) {
                    result += 3 + (numSameBitCells - 5)
                }
            }

            return result
        }

        @JvmStatic
        fun Throwable.rethrowIfFatal() {
            when (this) {
                is VirtualMachineError, is ThreadDeath, is LinkageError -> throw this
            }
        }

        @JvmStatic
        fun Int.dpToPxSystem() = (this * Resources.getSystem().displayMetrics.density).toInt()

        @JvmStatic
        fun nextIntInRange(
            random: Random.Default,
            range: IntRange
        ): Int {
            // An empty range has no value to return, so it is rejected.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            // last + 1 would overflow at Int.MAX_VALUE, so that case draws from a range shifted
            // down by one and adds 1 back. For example, 5..MAX_VALUE draws nextInt(4, MAX_VALUE) +
            // 1.
            if (last < Int.MAX_VALUE) {
                return random.nextInt(range.first, last + 1)
            } else {
                val first = range.first
                return if (first > Int.MIN_VALUE) {
                    random.nextInt(first - 1, last) + 1
                } else {
                    // The range covers every Int, so a plain nextInt() is uniform over it.
                    random.nextInt()
                }
            }
        }

        @JvmStatic
        fun <T> startCoroutineWith(
            receiver: T,
            completion: Continuation<*>,
            block: Function2<*, *, *>
        ): Continuation<*> {
            return (block as BaseContinuation).create(receiver, completion)
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            // Continuations that cannot be intercepted are returned unchanged.
            val impl = continuation as? InterceptableContinuation

            return impl?.intercepted() ?: continuation
        }

        @JvmStatic
        fun resolveWrapConstraints(
            container: WidgetContainer,
            system: EquationSystem,
            widget: Widget
        ) {
            // Reset both axes first; an axis that is not pinned below keeps -1.
            widget.horizontalResolution = -1

            widget.verticalResolution = -1

            // Behaviour 4 on the widget pins both edges to the container's margins when the
            // container is not behaviour 2. For example, width 100 with margins 10 and 20 gives x
            // = 10 and width = 70.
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

                // Only the widget field is raised to minWidth. The solver equalities above keep
                // the unclamped edge values.
                if (widget.width < widget.minWidth) {
                    widget.width = widget.minWidth
                }
            }

            if (container.dimensionBehaviour[1] != 2 && widget.dimensionBehaviour[1] == 4) {
                val top = widget.top.margin
                val bottom = container.currentHeight() - widget.bottom.margin

                widget.top.solverVariable = system.createObjectVariable(widget.top)
                widget.bottom.solverVariable = system.createObjectVariable(widget.bottom)

                system.addEquality(widget.top.solverVariable, top)
                system.addEquality(widget.bottom.solverVariable, bottom)

                // 8 is the gone visibility
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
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

        @JvmStatic
        fun requireNonNullReturn(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun <K, V> firstAsMap(map: AbstractMap<K, V>): Map<K, V> {
            // Keeps only the first entry in the map's iteration order; an empty map throws
            // NoSuchElementException.
            val (key, value) = map.entries.iterator().next()
            return Collections.singletonMap(key, value)
        }

        @JvmStatic
        fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> {
            return Collections.singletonMap(pair.first, pair.second)
        }

        @JvmStatic
        fun Context.openUrl(url: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun closeWithSuppressed(
            closeable: Closeable?,
            e: Throwable?
        ) {
            if (closeable == null) {
                return
            }
            when (e) {
                null -> closeable.close()
                else -> try {
                    closeable.close()
                } catch (suppressed: Throwable) {
                    e.addSuppressed(suppressed)
                }
            }
        }

        @JvmStatic
        fun compareNullable(
            a: Comparable<Any?>?,
            b: Comparable<Any?>?
        ): Int {
            return when {
                a === b -> {
                    0
                }
                a == null -> {
                    -1
                }
                b == null -> {
                    1
                }
                else -> {
                    a.compareTo(b)
                }
            }
        }

        @JvmStatic
        fun checkToIndex(i: Int, i1: Int) {
            if (i > i1) {
                throw IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i1 + ").")
            }
        }

        /**
         * Builds a path such as "$.items[2]": '.' plus the name for object scopes 3-5, and
         * "[index]" for array scopes 1-2. Other scope codes add nothing, and a null name adds only
         * the dot.
         */
        @JvmStatic
        fun buildJsonPath(
            stackSize: Int,
            stack: IntArray,
            pathNames: Array<String?>,
            pathIndices: IntArray
        ): String {
            val sb = StringBuilder()
            sb.append('$')

            // With stackSize 0 the result is just "$"; entries at stackSize and beyond are never
            // read.
            if (stackSize > 0) {
                var index = 0
                while (true) {
                    when (stack[index]) {
                        // array scopes
                        1, 2 -> {
                            sb.append('[')
                            sb.append(pathIndices[index])
                            sb.append(']')
                        }
                        // object scopes
                        3, 4, 5 -> {
                            sb.append('.')

                            pathNames[index]?.apply { sb.append(this) }
                        }
                    }

                    index++
                    when {
                        index >= stackSize -> break
                        else -> continue
                    }
                }
            }

            val result = sb.toString()
            return result
        }

        @JvmStatic
        fun <T> bindObservable(
            observable: io.reactivex.l_2<T>,
            lifecycle: LifecycleProvider
        ): io.reactivex.l_2<T> {
            val transformer = lifecycle.bindToLifecycle<T>()

            // Throws NullPointerException when the lifecycle yields no transformer, rather than
            // passing null downstream.
            if (transformer == null) {
                throw NullPointerException("composer is null")
            }

            return transformer.apply(observable)
        }

        @JvmStatic
        fun <T> io.reactivex.e_2<T>.bindStream(lifecycle: LifecycleProvider): io.reactivex.e_2<T> {
            val transformer = lifecycle.bindToLifecycle<T>()

            if (transformer == null) {
                throw NullPointerException("composer is null")
            }

            return transformer.apply(this)
        }

        @JvmStatic
        fun <T> bindTransformer(
            source: io.reactivex.r_2<T>,
            lifecycle: LifecycleProvider
        ): io.reactivex.r_2<T> {
            val transformer = lifecycle.bindToLifecycle<T>()

            if (transformer == null) {
                throw NullPointerException("transformer is null")
            }

            return transformer.apply(source)
        }

        // Completes the stream once the view signals through its detach source.
        @JvmStatic
        fun <T> io.reactivex.l_2<T>.bindViewEvents(view: View): io.reactivex.l_2<T> {
            val detachSource = ViewDetachOnSubscribe(view)
            val detaches = io.reactivex.internal.operators.observable.d(detachSource)
            return f0_2(this, detaches)
        }

        @JvmStatic
        fun recordFeatureCrash(throwable: Throwable?) {
            // Runs only when debugEnabled is set; a null throwable is ignored.
            if (debugEnabled && throwable != null) {
                val featureNames = HashSet<String>()
                throwable.stackTrace.forEach { stackTraceElement ->
                    val className = stackTraceElement.className
                    // The prefix table is filled once, on first use, while holding the SdkFeatures
                    // lock, so concurrent callers never see it half built.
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
                    // The first feature with a matching class-name prefix wins; frames that match
                    // none stay Unknown and are skipped.
                    search@ for ((key, prefixes) in featureMapping) {
                        for (prefix in prefixes) {
                            if (className.startsWith(prefix)) {
                                feature = key
                                break@search
                            }
                        }
                    }

                    // A preference entry is written for every matching frame, so one trace can
                    // write the same key more than once. featureNames is a set, so each feature is
                    // reported once.
                    if (feature != SdkFeatures.Feature.Unknown) {
                        SdkContext.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString(feature.toString() + "FBSDKFeature", "15.1.0").apply()
                        featureNames.add(feature.toString())
                    }
                }

                // A report is saved only when auto-logging is enabled and at least one frame
                // matched a feature.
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
            // A null id is rejected before any theme lookup.
            integer ?: throw IllegalArgumentException("font: You must specify a resource ID or literal value")
            requireNotNull(integer)
            val attributes = dialog.hostContext.theme.obtainStyledAttributes(intArrayOf(integer))

            var result: Typeface? = null

            try {
                val resolvedId = attributes.getResourceId(0, 0)
                // An id of 0 means the attribute did not resolve, and the result stays null.
                if (resolvedId != 0) {
                    val context = dialog.hostContext
                    try {
                        // A restricted context gets no font, and load errors are only logged; in
                        // both cases the result is null.
                        if (!context.isRestricted) {
                            result = FontLoader.loadFont(context, resolvedId, TypedValue(), 0, null, false, false)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            } finally {
                // The typed array is recycled even when loading throws.
                attributes.recycle()
            }

            return result
        }

        @JvmStatic
        fun Context.dpToPx(i: Int): Int {
            val density = resources.displayMetrics.density

            return (i * density).toInt()
        }

        // Capacity that holds the given number of elements at the default load factor.
        @JvmStatic
        fun initialCapacity(i: Int): Int {
            return if (i < 0)
                i
            else if (i < 3)
                i + 1
            else if (i < 1073741824) {
                (i / 0.75f + 1f).toInt()
            } else Integer.MAX_VALUE
        }

        @JvmStatic
        fun <T> buildSet(vararg elements: T): Set<T> {
            return if (elements.size != 0) {
                when (elements.size) {
                    1 -> Collections.singleton(elements[0])
                    else -> {
                        val destination = LinkedHashSet<T>(initialCapacity(elements.size))
                        elements.toCollection(destination)

                        destination
                    }
                }
            } else emptySet()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSink(socket: Socket): TimeoutSink {
            // Each call builds its own SocketTimeout, so a sink and a source opened on one socket
            // do not share one.
            val timeout = SocketTimeout(socket)
            val outputStream = socket.getOutputStream()

            return TimeoutSink(timeout, StreamSink(outputStream, timeout))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSource(socket: Socket): TimeoutSource {
            val timeout = SocketTimeout(socket)
            val inputStream = socket.getInputStream()

            return TimeoutSource(timeout, StreamSource(inputStream, timeout))
        }

        @JvmStatic
        fun <T> linkedSetOf(vararg elements: T): Set<T> {
            // Keeps insertion order; repeated elements appear once.
            return elements.toCollection(LinkedHashSet(initialCapacity(elements.size)))
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun createStagingResourceRequest(
            accessToken: AccessToken?,
            uri: Uri,
            callback: StagingUploadCallback?
        ): GraphRequest {
            val path = uri.path

            // Schemes are compared ignoring case. A file Uri also needs a path and is opened
            // read-only, which throws FileNotFoundException if the file is missing.
            if ("file".equals(uri.scheme, ignoreCase = true) && path != null) {
                val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val type = GraphRequest.ParcelableResourceWithMimeType(descriptor)
                val parameters = Bundle(1)
                parameters.putParcelable("file", type)
                return GraphRequest(accessToken, "me/staging_resources", parameters, HttpVerb.POST, callback)
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                val type = GraphRequest.ParcelableResourceWithMimeType(uri)
                val parameters = Bundle(1)
                parameters.putParcelable("file", type)
                return GraphRequest(accessToken, "me/staging_resources", parameters, HttpVerb.POST, callback)
            } else throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }

        @JvmStatic
        fun resetViewTransforms(view: View) {
            view.alpha = 1.0f
            view.scaleY = 1.0f
            view.scaleX = 1.0f
            view.translationY = 0.0f
            view.translationX = 0.0f
            view.rotation = 0.0f
            view.rotationY = 0.0f
            view.rotationX = 0.0f
            // The pivot comes from the measured size, so before the first measure pass it is 0,0.
            view.pivotY = (view.measuredHeight / 2).toFloat()
            view.pivotX = (view.measuredWidth / 2).toFloat()
            // Clears the animator's interpolator and start delay so a later animation starts from
            // a neutral state.
            val animator = ViewAnimations.animate(view)
            animator.setInterpolator(null)
            animator.setStartDelay(0L)
        }

        @JvmStatic
        fun <T> DispatchTask<T>.resumeCoroutine(
            continuation: Continuation<T>,
            undispatched: Boolean
        ) {
            // The state is taken once; an exceptional state is delivered as a failure result and
            // anything else as a success.
            val resultValue = takeState()
            val e = getExceptionalResult(resultValue)

            val dispatchedResultValue: Result<T> =
                if (e != null) Result.failure(e) else Result.success(getSuccessfulResult(resultValue))

            if (undispatched) {
                val frame = continuation as DispatchedCall<T>
                val cont = frame.continuation
                val d = frame.countOrElement
                val context = cont.context
                // Context elements are installed on this thread before resuming and restored in
                // finally.
                val oldValue = ThreadContexts.update(context, d)
                val coopCoroutineContextValue =
                    if (oldValue !== ThreadContexts.NO_CHANGE) ContextUpdates.updateUndispatchedCompletion(cont, context) else null

                try {
                    frame.continuation.resumeWith(dispatchedResultValue)
                } finally {
                    // a pending undispatched completion ends in a NullPointerException
                    if (coopCoroutineContextValue != null) {
                        throw NullPointerException()
                    }

                    ThreadContexts.restore(context, oldValue)
                }
            } else {
                continuation.resumeWith(dispatchedResultValue)
            }
        }

        @JvmStatic
        fun <T> hashSetOf(vararg elements: T): HashSet<T> {
            val capacity = initialCapacity(elements.size)
            val set = HashSet<T>(capacity)
            set.addAll<T>(elements)
            return set
        }

        @JvmStatic
        fun interleave(s: String, s1: String): String {
            val i = s.length - s1.length
            if (i < 0 || i > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(s.length + s1.length)
            for (i in 0 until s.length) {
                sb.append(s[i])
                if (s1.length > i) {
                    sb.append(s1[i])
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun isUpcoming(model: SeriesModel): Boolean {
            // Upcoming means not finished, with both teams present and neither scoring yet.
            if (!model.finished) {
                val team1 = model.team1
                val team2 = model.team2
                if (team1 != null && team2 != null && team1.score < 1 && team2.score < 1) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun getFirebaseConsoleUrl(projectId: String, appId: String): String {
            return String.format(
                "%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com",
                projectId,
                appId
            )
        }
    }
}

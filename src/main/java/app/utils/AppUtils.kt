/*
 * Gathers stateless helpers in the companion object of a class that also acts as a Gson
 * ObjectConstructor handing out empty LinkedHashSets. The helpers cover date-time pattern
 * building, null-tolerant equality and ordering, random ints over inclusive ranges, and set
 * builders that size their backing tables through initialCapacity. Others bind Rx streams to an
 * RxLifecycle provider or to view detachment, convert dp to pixels, render JSON paths from a scope
 * stack, build Facebook staging-resource upload requests and reset view transforms. No helper
 * needs another to run first; the only mutable shared state is the public companion fields flags,
 * debugEnabled and pendingNames.
 */
package app.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.google.gson.internal.ObjectConstructor
import cyber.ru.tournament.adapter.model.LastSeriesModel
import com.facebook.HttpMethod
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.AbstractMap
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Locale
import com.trello.rxlifecycle2.LifecycleProvider
import ru.cyber.R
import com.jakewharton.rxbinding3.view.detaches
import androidx.core.view.ViewCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.random.Random
import androidx.core.view.ViewCompat as ViewAnimations
import com.facebook.HttpMethod as HttpVerb

class AppUtils : ObjectConstructor<Any> {

    /**
     * Each call returns a new, empty LinkedHashSet, so a set filled through this constructor keeps
     * insertion order.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    companion object {

        /**
         * The class has no fields, so these four instances behave identically.
         */
        @JvmField
        val firstInstance = AppUtils()

        @JvmField
        val secondInstance = AppUtils()

        @JvmField
        val thirdInstance = AppUtils()

        @JvmField
        val fourthInstance = AppUtils()

        /**
         * Holds three slots, all false until set.
         */
        @JvmField
        var flags: BooleanArray = BooleanArray(3)

        @JvmField
        var debugEnabled = false

        /**
         * Positions matter here: an attribute's index in any TypedArray obtained with this array
         * is its position in this list, so reordering changes which attribute each index reads.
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
            // True only when the error has a cause and its message contains the text; a null
            // message gives false through the elvis operator instead of throwing.
            return e.cause != null && e.message?.contains(other = "getsockname failed") ?: false
        }

        @JvmStatic
        fun getDateTimeFormat(
            dateStyle: Int,
            timeStyle: Int
        ): SimpleDateFormat {
            // Styles 0 to 3 follow java.text.DateFormat FULL, LONG, MEDIUM and SHORT, from longest
            // to shortest; for example (2, 3) yields the pattern "MMM d, yyyy h:mm a".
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
            // FULL and LONG time styles share one pattern, and both include the zone.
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
            // Locale.US fixes month names, day names and the AM/PM marker whatever the device
            // locale.
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean = a === b || (a != null && a.equals(b))

        /**
         * True only when every bit of mask is set in value; mask 0 always passes. For value 0b110,
         * mask 0b100 gives true and mask 0b101 gives false.
         */
        @JvmStatic
        fun hasFlags(value: Int, mask: Int): Boolean = (value and mask) == mask

        @JvmStatic
        fun Throwable.rethrowIfFatal() {
            // Only these JVM-level errors are rethrown; any other throwable returns normally so
            // the caller can handle it.
            when (this) {
                is VirtualMachineError, is ThreadDeath, is LinkageError -> throw this
            }
        }

        /**
         * Density comes from the system resources, not from a context, and the product is
         * truncated: 3 dp at density 2.625 gives 7 px.
         */
        @JvmStatic
        fun Int.dpToPxSystem() = (this * Resources.getSystem().displayMetrics.density).toInt()

        @JvmStatic
        fun nextIntInRange(
            random: Random.Default,
            range: IntRange
        ): Int {
            // An empty range, such as 5..4, has no value to return.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            // nextInt(from, until) excludes until, so last + 1 would overflow when last is
            // Int.MAX_VALUE; the range is shifted down by one instead. For 5..MAX, nextInt(4, MAX)
            // gives 4..MAX-1, and adding 1 gives 5..MAX. If first is also Int.MIN_VALUE, the range
            // is every Int, and plain nextInt() covers it.
            val last = range.last
            if (last < Int.MAX_VALUE) {
                return random.nextInt(range.first, last + 1)
            } else {
                val first = range.first
                return if (first > Int.MIN_VALUE) {
                    random.nextInt(first - 1, last) + 1
                } else {
                    random.nextInt()
                }
            }
        }

        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            // Returns the continuation wrapped by its context's interceptor, such as a dispatcher,
            // or the continuation itself when there is none.
            return continuation.intercepted()
        }

        @JvmStatic
        fun requireNonNullReturn(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun <K, V> firstAsMap(map: AbstractMap<K, V>): Map<K, V> {
            // Takes the first entry in the map's iteration order; an empty map makes next() throw
            // NoSuchElementException. The returned singleton map is immutable.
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
                // When no installed app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException; it is caught and printed, so the call then does
                // nothing visible.
                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * openUrl for callers that pass the context as the first argument. Named apart on the JVM,
         * where the extension above already takes (Context, String).
         */
        @JvmName("openUrlIn")
        fun openUrl(context: Context, url: String) = context.openUrl(url)

        @JvmStatic
        fun closeWithSuppressed(
            closeable: Closeable?,
            e: Throwable?
        ) {
            // A null closeable makes the call a no-op.
            if (closeable == null) {
                return
            }
            // With no primary error, a failure in close propagates; with one, it is attached to e
            // as suppressed so the original error is not masked, the way try-with-resources does
            // it. e itself is not rethrown here.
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
                // Nulls sort first: the same reference, including two nulls, gives 0, a null a
                // gives -1 and a null b gives 1.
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
            // toIndex equal to size passes, since it is an exclusive end.
            if (i > i1) {
                throw IndexOutOfBoundsException("toIndex (" + i + ") is greater than size (" + i1 + ").")
            }
        }

        @JvmStatic
        fun buildJsonPath(
            stackSize: Int,
            stack: IntArray,
            pathNames: Array<String?>,
            pathIndices: IntArray
        ): String {
            // Every path starts at the '$' root. For example, stack [3, 1], pathNames ["items",
            // null] and pathIndices [0, 2] give "$.items[2]".
            val sb = StringBuilder()
            sb.append('$')

            if (stackSize > 0) {
                var index = 0
                while (true) {
                    // Scope codes outside 1 to 5 add nothing to the path.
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

                            // A null name leaves a bare '.' for that level.
                            pathNames[index]?.apply { sb.append(this) }
                        }
                    }

                    index++
                    when {
                        // The loop runs once per stack entry, stackSize times in all.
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
            observable: io.reactivex.Observable<T>,
            lifecycle: LifecycleProvider<*>
        ): io.reactivex.Observable<T> {
            // The transformer from bindToLifecycle ends the stream at the provider's matching
            // lifecycle event; a null one is rejected before compose sees it.
            val transformer = lifecycle.bindToLifecycle<T>()

            if (transformer == null) {
                throw NullPointerException("composer is null")
            }

            return observable.compose(transformer)
        }

        @JvmStatic
        fun <T> io.reactivex.Flowable<T>.bindStream(lifecycle: LifecycleProvider<*>): io.reactivex.Flowable<T> {
            val transformer = lifecycle.bindToLifecycle<T>()

            if (transformer == null) {
                throw NullPointerException("composer is null")
            }

            return compose(transformer)
        }

        @JvmStatic
        fun <T> bindTransformer(
            source: io.reactivex.Single<T>,
            lifecycle: LifecycleProvider<*>
        ): io.reactivex.Single<T> {
            val transformer = lifecycle.bindToLifecycle<T>()

            if (transformer == null) {
                throw NullPointerException("transformer is null")
            }

            return source.compose(transformer)
        }

        // Completes the stream once the view signals through its detach source.
        @JvmStatic
        fun <T> io.reactivex.Observable<T>.bindViewEvents(view: View): io.reactivex.Observable<T> {
            // takeUntil completes downstream and disposes the upstream on the first emission of
            // view.detaches().
            return takeUntil(view.detaches())
        }

        @JvmStatic
        fun Context.dpToPx(i: Int): Int {
            // Unlike dpToPxSystem, this reads density from the context's resources; the result is
            // still truncated toward zero.
            val density = resources.displayMetrics.density

            return (i * density).toInt()
        }

        /**
         * dpToPx for callers that pass the context as an argument.
         */
        @JvmStatic
        @JvmName("dpToPxOf")
        fun dpToPx(context: Context, i: Int): Int = context.dpToPx(i)

        // Capacity that holds the given number of elements at the default load factor.
        @JvmStatic
        fun initialCapacity(i: Int): Int {
            // Negative input is returned unchanged, 0 to 2 get one extra slot, and larger counts
            // are divided by 0.75 plus one: 10 gives 14. Counts of 2^30 and above are capped at
            // Int.MAX_VALUE.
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
            // No elements gives emptySet and one element gives an immutable singleton. Two or more
            // go into a LinkedHashSet that keeps first-occurrence order and collapses duplicates.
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
        fun <T> linkedSetOf(vararg elements: T): Set<T> {
            // Unlike buildSet, this always returns a mutable LinkedHashSet, even for zero or one
            // element.
            return elements.toCollection(LinkedHashSet(initialCapacity(elements.size)))
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun createStagingResourceRequest(
            accessToken: AccessToken?,
            uri: Uri,
            callback: GraphRequest.Callback?
        ): GraphRequest {
            // A file Uri with a path is opened read-only, and a missing file raises
            // FileNotFoundException. A content Uri is passed on as it is. Both send the image/png
            // MIME type whatever the data holds, and any other scheme throws FacebookException.
            // The request is built, not executed.
            val path = uri.path

            if ("file".equals(uri.scheme, ignoreCase = true) && path != null) {
                val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val type = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
                val parameters = Bundle(1)
                parameters.putParcelable("file", type)
                return GraphRequest(accessToken, "me/staging_resources", parameters, HttpVerb.POST, callback)
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                val type = GraphRequest.ParcelableResourceWithMimeType(uri, "image/png")
                val parameters = Bundle(1)
                parameters.putParcelable("file", type)
                return GraphRequest(accessToken, "me/staging_resources", parameters, HttpVerb.POST, callback)
            } else throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }

        @JvmStatic
        fun resetViewTransforms(view: View) {
            // Restores the identity transform; the pivot is re-centred from the measured size, so
            // it becomes 0,0 before the view is measured.
            view.alpha = 1.0f
            view.scaleY = 1.0f
            view.scaleX = 1.0f
            view.translationY = 0.0f
            view.translationX = 0.0f
            view.rotation = 0.0f
            view.rotationY = 0.0f
            view.rotationX = 0.0f
            view.pivotY = (view.measuredHeight / 2).toFloat()
            view.pivotX = (view.measuredWidth / 2).toFloat()
            // Clears the interpolator and start delay on the view's ViewPropertyAnimatorCompat so
            // a recycled view starts with no leftover animation setup.
            val animator = ViewAnimations.animate(view)
            animator.setInterpolator(null)
            animator.setStartDelay(0L)
        }

        @JvmStatic
        fun <T> hashSetOf(vararg elements: T): HashSet<T> {
            // Uses the same sizing as the other set builders; iteration order is unspecified and
            // duplicates collapse.
            val capacity = initialCapacity(elements.size)
            val set = HashSet<T>(capacity)
            set.addAll<T>(elements)
            return set
        }

        @JvmStatic
        fun interleave(s: String, s1: String): String {
            // s must be as long as s1 or exactly one character longer: "ace" with "bd" gives
            // "abcde", and the last character of s is appended alone.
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
        fun isUpcoming(model: LastSeriesModel): Boolean {
            // A series counts as upcoming only when it is unfinished, both teams are present and
            // neither team has a win; a missing team gives false.
            if (!model.finished) {
                val team1 = model.teamA
                val team2 = model.teamB
                if (team1 != null && team2 != null && team1.wins < 1 && team2.wins < 1) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun getFirebaseConsoleUrl(projectId: String, appId: String): String {
            // For project "p" and app "a", the result ends in
            // "/project/p/performance/app/android:a".
            return String.format(
                "%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com",
                projectId,
                appId
            )
        }
    }
}

/*
 * Collects Kotlin extensions and top-level helpers for formatting, theme lookups, view and menu
 * styling, Apollo response checks and crash reporting, plus bare-call wrappers that forward to the
 * extensions. resolveColor and applyStatusBarStyle read theme attributes through the same
 * resolveAttribute step. resolveColor reports lookup failures through recordException.
 * recordException reads the stored user JSON with the shared gson instance and sends extra HTTP
 * detail to Crashlytics before recording the throwable itself.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputType
import android.text.Spanned
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import cyber.ru.App
import cyber.ru.model.UserModel
import io.reactivex.Single
import retrofit2.HttpException
import ru.cyber.R
import timber.log.Timber
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Response as p_2

/**
 * Shared parser; recordException uses it to read the stored user JSON.
 */
val gson: Gson = Gson()

fun Double.formatTwoDecimals(): String {
    // Uses the default locale, so the decimal separator may be a comma: 3.14159 becomes 3.14 or
    // 3,14.
    return "%.2f".format(this)
}

fun String.fromHtmlCompat(): Spanned {
    // The flag form exists only from Android N; older versions use the single-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun Context.resolveColor(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // Holds the referenced resource id. If the attribute is a literal color rather than a
    // reference, this is 0, getColor throws, and -1 is returned after logging.
    val color = typedValue.resourceId
    return try {
        ContextCompat.getColor(this, color)
    } catch (ex: Exception) {
        ex.recordException()
        Timber.tag("AppLog").e("Not found color resource by id: $color")
        -1
    }
}

fun Context.resolveAttributeResourceId(attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.resourceId
}

fun AppCompatEditText.getTrimmedText(): String {
    return getText().toString().trim()
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * True only when the response is non-null and its data is itself a non-empty List; any other data
 * type gives false.
 */
fun p_2<*>?.hasNonEmptyList(): Boolean {
    if (this == null) return false
    return if (data != null) {
        when (val any = data) {
            is List<*> -> any.isNotEmpty()
            else -> false
        }
    } else {
        false
    }
}


fun Throwable.recordException() {
    val instance = FirebaseCrashlytics.getInstance()
    (this as? HttpException)?.let {
        val model = gson.fromJson(App.instance.preferences.user.orEmpty(), UserModel::class.java)
        if (model != null) {
            instance.setUserId(model.id.toString())
            instance.setCustomKey("username", model.nick.orEmpty())
        }
        instance.log(App.instance.preferences.user.orEmpty())
        instance.log(it.response()?.raw()?.request().toString())
        // Reading the error body consumes it, so it cannot be read again afterwards.
        instance.log(it.response()?.errorBody()?.string().orEmpty())
    }
    instance.recordException(this)
}

fun <T> Single<List<T>>.toSortedSingle(): Single<List<T>> {
    // Only turns any error into an empty list; items pass through in their original order.
    return this.onErrorReturn { emptyList() }
}

fun MenuItem.setMenuItemEnabled(isVisible: Boolean) {
    setEnabled(isVisible)
    // Mutating first keeps the alpha change off other users of the same drawable resource;
    // disabled icons are drawn at 128 of 255.
    icon?.mutate()
    if (isVisible) {
        icon?.alpha = 255
    } else {
        icon?.alpha = 128
    }
}

fun TextView.setCompoundDrawables(
    top: Drawable? = null,
    bottom: Drawable? = null
) {
    // Start and end slots are always cleared, and the drawables keep their intrinsic size.
    setCompoundDrawablesWithIntrinsicBounds(null, top, null, bottom)
}

fun Activity.applyStatusBarStyle() {
    window.apply {
        // Lets content draw behind the status bar while keeping layout insets stable, then tints
        // the bar from the theme.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        statusBarColor = context.resolveColor(R.attr.colorStatusBarCollapsed)
    }
}

fun EditText.makePasswordField() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    // Masks typed characters on screen.
    transformationMethod = PasswordTransformationMethod.getInstance()
}

// Bare-call forms of the extensions above, for callers that pass the receiver as the first
// argument. Each only forwards; @JvmName keeps their JVM signatures apart from the extensions'.

@JvmName("recordExceptionOf")
fun recordException(throwable: Throwable) = throwable.recordException()

@JvmName("resolveColorOf")
fun resolveColor(context: Context, attr: Int): Int = context.resolveColor(attr)

@JvmName("fromHtmlCompatOf")
fun fromHtmlCompat(text: String): Spanned = text.fromHtmlCompat()

@JvmName("getTrimmedTextOf")
fun getTrimmedText(editText: AppCompatEditText): String = editText.getTrimmedText()

@JvmName("applyStatusBarStyleOf")
fun applyStatusBarStyle(activity: Activity) = activity.applyStatusBarStyle()

@JvmName("hasNonEmptyListOf")
fun hasNonEmptyList(response: Response<*>?): Boolean = response.hasNonEmptyList()

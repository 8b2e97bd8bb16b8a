package support

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * Starts the activity cls with one extra per pair. Values of the types Intent.putExtra takes are
 * put as they are; a null value puts a null extra; any other type is refused.
 */
fun launchActivity(context: Context, cls: Class<*>, extras: Array<out Pair<String, Any?>>) {
    val intent = Intent(context, cls)
    for ((key, value) in extras) {
        when (value) {
            null -> intent.putExtra(key, null as Serializable?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has the unsupported type ${value.javaClass.name}")
        }
    }
    context.startActivity(intent)
}

/**
 * The same as launchActivity(this, cls, pairs).
 */
fun Context.startActivity(cls: Class<*>, vararg extras: Pair<String, Any?>) = launchActivity(this, cls, extras)

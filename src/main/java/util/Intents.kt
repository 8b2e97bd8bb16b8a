package util

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/**
 * An intent for the activity class, carrying each pair as an extra (key to value).
 */
fun createIntent(context: Context, activity: Class<*>, extras: Array<Pair<String, Any?>>): Intent =
    Intent(context, activity).putExtras(bundleOf(*extras))

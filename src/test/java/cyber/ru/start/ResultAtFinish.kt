package cyber.ru.start

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * A device's finish: Android hands the caller the result an activity has set when finish() runs;
 * a result set later never reaches it. Robolectric keeps only the last one set, so this shadow
 * keeps the one finish() saw. Use with `@Config(shadows = [ResultAtFinish::class])`.
 */
@Implements(Activity::class)
class ResultAtFinish : ShadowActivity() {
    /** The result code as finish() found it; null until the activity finishes. */
    var resultCodeAtFinish: Int? = null

    @Implementation
    override fun finish() {
        if (resultCodeAtFinish == null) resultCodeAtFinish = resultCode
        super.finish()
    }
}

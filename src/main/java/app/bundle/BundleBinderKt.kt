/*
 * Extension that forwards to Bundle's own putBinder, which needs API 18.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.RequiresApi

@RequiresApi(18)
fun Bundle.putBinder(key: String, binder: IBinder?) {
    this.putBinder(key, binder)
}

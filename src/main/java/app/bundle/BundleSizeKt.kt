/*
 * Bundle extensions for Size and SizeF values, each forwarding to Bundle's own member method,
 * which needs API 21.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

@RequiresApi(21)
fun Bundle.putSize(key: String, value: Size?) {
    this.putSize(key, value)
}

@RequiresApi(21)
fun Bundle.putSizeF(key: String, value: SizeF?) {
    this.putSizeF(key, value)
}

/*
 * Declares lookups for strings, formatted strings, a string array, an input stream, integers and a
 * drawable, mostly keyed by resource id; only getDrawable may return null.
 */
package app.common

import android.graphics.drawable.Drawable
import java.io.InputStream

interface ResourceProvider {

    fun getString(id: Int): String

    fun getStringArray2(): Array<String>

    fun formatString(id: Int, vararg args: Any): String

    fun openStream(): InputStream

    fun getResolvedId(resId: Int?): Int

    fun getVersion(): Int

    fun getCount(): Int

    fun getDrawable(resId: Int): Drawable?
}

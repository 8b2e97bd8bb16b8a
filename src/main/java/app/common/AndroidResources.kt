/*
 * Answers ResourceProvider calls with lookups on the App context: getCount yields the colorActive
 * colour, getVersion a pixel size, getStringArray2 the month names and openStream the flag CSV
 * asset. Each call reads resources afresh and holds no state of its own, except that getResolvedId
 * can change the context's theme.
 */
package app.common

import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import cyber.ru.App
import ru.cyber.R
import java.io.InputStream

class AndroidResources
  (private val context: App):
  ResourceProvider {
  override fun getCount(): Int {
    return ContextCompat.getColor(context, R.color.colorActive);
  }

  override fun formatString(
    i: Int, vararg os: Any
  ): String {
    return context.getString(i, *os);
  }

  override fun openStream(): InputStream {
    return context.getAssets().open("csv/flag.csv");
  }

  override fun getString(i: Int): String {
    return context.getString(i);
  }

  // A non-null id is applied with setTheme before the lookup, so the colour comes from that theme
  // and the context keeps that theme afterwards.
  override fun getResolvedId(integer: Int?): Int {
    if(integer != null) {
      context.setTheme(integer);
    }

    // -1 (opaque white) when the attribute does not resolve to a colour.
    return MaterialColors.getColor(context, R.attr.colorSubText, -1);
  }

  override fun getStringArray2(): kotlin.Array<kotlin.String> {
    return context.getResources().getStringArray(R.array.string_array_month);
  }

  override fun getDrawable(i: Int): Drawable? {
    return ContextCompat.getDrawable(context, i);
  }

  override fun getVersion(): Int {
    // The team logo size: 60dp in pixels.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, context.resources.displayMetrics).toInt();
  }
}

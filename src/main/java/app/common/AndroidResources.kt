package app.common

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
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
    i: Int, vararg os: Any?
  ): String {
    return String.format(context.getString(i, *os));
  }

  override fun openStream(): InputStream {
    // Each call opens a new asset stream, which the caller must close.
    return context.getAssets().open("csv/flag.csv");
  }

  override fun getString(i: Int): String {
    return context.getString(i);
  }

  // A non-null theme is applied before resolving, so colorSubText comes from that theme, and the
  // theme stays set on the shared context for later calls.
  override fun getResolvedId(integer: Int?): Int {
    if(integer != null) {
      context.setTheme(integer);
    }

    return context.resolveColor(R.attr.colorSubText);
  }

  override fun getStringArray2(): kotlin.Array<kotlin.String> {
    return context.getResources().getStringArray(R.array.string_array_month);
  }

  override fun getDrawable(i: Int): Drawable? {
    return ContextCompat.getDrawable(context, i);
  }

  override fun getVersion(): Int {
    return qf.c0_2.t(context, 60);
  }
}

/*
 * Base TextWatcher where subclasses implement only onTextChanged; beforeTextChanged is a final
 * no-op and afterTextChanged an overridable no-op.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher

abstract class EmptyTextWatcher : TextWatcher {
    abstract override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)

    final override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
    }
}

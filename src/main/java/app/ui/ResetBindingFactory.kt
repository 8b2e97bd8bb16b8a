/*
 * Builds a ResetBinding from a fragment's current view by looking up four required child views by
 * ID. Lookups run in a fixed order, and the first missing view stops the build and throws a
 * NullPointerException naming that view's resource.
 */
package app.ui

import androidx.viewbinding.ViewBindings
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.binding.ResetBinding
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.ui.button.ButtonCircularProgressButton
import ru.cyber.R

internal object ResetBindingFactory : (Fragment) -> ResetBinding {
    override fun invoke(fragment: Fragment): ResetBinding {
        // requireView throws if the fragment has no view yet, so this must run after the view is
        // created.
        val view = fragment.requireView()
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btnSend
        val btnSend = ViewBindings.findChildViewById<ButtonCircularProgressButton>(view, R.id.btnSend)
        if (btnSend != null) {
            id = R.id.etEmail
            val etEmail = ViewBindings.findChildViewById<EditText>(view, R.id.etEmail)
            if (etEmail != null) {
                id = R.id.tilEmail
                val tilEmail = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tilEmail)
                if (tilEmail != null) {
                    id = R.id.txtReset
                    val txtReset = ViewBindings.findChildViewById<TextView>(view, R.id.txtReset)
                    if (txtReset != null) {
                        // The root view is cast to LinearLayout, so a layout with another root
                        // type fails here.
                        return ResetBinding(view as LinearLayout, btnSend, etEmail, tilEmail, txtReset)
                    }
                }
            }
        }
        // id still holds the lookup that failed; for example, if etEmail is missing, id is
        // R.id.etEmail and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

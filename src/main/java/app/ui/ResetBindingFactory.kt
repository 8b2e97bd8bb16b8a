package app.ui

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.binding.ResetBinding
import com.google.android.material.textfield.TextInputLayout
import cyber.ru.ui.button.ButtonCircularProgressButton
import ru.cyber.R

/**
 * Builds the reset binding from the fragment's view. requireView throws if there is no view, and
 * the root must be a LinearLayout.
 */
internal object ResetBindingFactory : (Fragment) -> ResetBinding {
    override fun invoke(fragment: Fragment): ResetBinding {
        val view = fragment.requireView()
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btnSend
        val btnSend = t4.b_2.x(R.id.btnSend, view) as ButtonCircularProgressButton?
        if (btnSend != null) {
            id = R.id.etEmail
            val etEmail = t4.b_2.x(R.id.etEmail, view) as EditText?
            if (etEmail != null) {
                id = R.id.tilEmail
                val tilEmail = t4.b_2.x(R.id.tilEmail, view) as TextInputLayout?
                if (tilEmail != null) {
                    id = R.id.txtReset
                    val txtReset = t4.b_2.x(R.id.txtReset, view) as TextView?
                    if (txtReset != null) {
                        return ResetBinding(view as LinearLayout, btnSend, etEmail, tilEmail, txtReset)
                    }
                }
            }
        }
        // Lookups stop at the first miss, so id holds exactly the missing view and the message
        // names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

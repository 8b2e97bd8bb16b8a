/*
 * Builds the login dialog's binding from a fragment's already-inflated root view. It looks up each
 * child by id and fails fast with a NullPointerException naming the first missing resource, then
 * passes the found views to DialogLoginBinding.
 */
package cyber.ru.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

import cyber.ru.databinding.DialogLoginBinding
import cyber.ru.ui.button.ButtonCircularProgressButton
import ru.cyber.R

/**
 * Serves as the factory for the viewBinding delegate; requireView() throws IllegalStateException
 * when the fragment has no view yet.
 */
class LoginBindingFactory : (Fragment) -> DialogLoginBinding {
    override fun invoke(fragment: Fragment): DialogLoginBinding {
        val view = fragment.requireView()
        var id: Int
        id = R.id.btnFacebook
        val btnFacebook = view.findViewById<ButtonCircularProgressButton>(id) ?: throw missingId(view, id)
        id = R.id.btnGoogle
        val btnGoogle = view.findViewById<ButtonCircularProgressButton>(id) ?: throw missingId(view, id)
        id = R.id.btnVk
        val btnVk = view.findViewById<ButtonCircularProgressButton>(id) ?: throw missingId(view, id)
        id = R.id.tvCancel
        val tvCancel = view.findViewById<TextView>(id) ?: throw missingId(view, id)
        id = R.id.tvCaption
        view.findViewById<TextView>(id) ?: throw missingId(view, id)
        id = R.id.txtTerms
        val txtTerms = view.findViewById<TextView>(id) ?: throw missingId(view, id)
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return DialogLoginBinding(view as LinearLayout, btnFacebook, btnGoogle, btnVk, tvCancel, txtTerms)
    }

    /**
     * Returned rather than thrown, so each lookup can throw it inline after the elvis operator.
     */
    private fun missingId(view: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}

/*
 * Shows a single email field for a password-reset request. It fills the field from the "email"
 * fragment argument, enables the send button only while the trimmed text is non-empty, and passes
 * the raw text to a PagePresenterHolder when the button is clicked. The presenter answers through
 * the ResetView callbacks below, which show a confirmation, set an error on the field, or
 * re-enable the input. onCreate must read the argument before onViewCreated uses it.
 */
package app.ui

import android.os.Bundle
import android.view.View
import app.analytics.Route
import app.rx.ReactiveFactory
import app.model.ResetModel
import app.presenter.PagePresenterHolder
import app.ui.binding.ResetBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding3.widget.textChanges
import app.view.ResetView
import ru.cyber.R

class EmailFragment : LayoutFragment(R.layout.fragment_reset), ResetView {

    val binding: ResetBinding by viewBinding(ResetBinding::bind)

    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when there are no arguments or no "email" key, and then the field starts
        // empty.
        email = arguments?.getString("email")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        email?.let(binding.etEmail::setText)
        // Each text change recomputes the button state from the field's current text, so
        // whitespace alone such as "  " trims to empty and leaves the button disabled;
        // bindToLifecycle ties the subscription to this fragment's lifecycle.
        binding.etEmail.textChanges().compose(bindToLifecycle())
            .map(ReverseTextFunction)
            .subscribe {
                binding.btnSend.isEnabled = binding.etEmail.getText().toString().trim { it <= ' ' }
                    .isNotEmpty()
            }

        // A new presenter is built on each view creation and is only reachable through the click
        // listener that captures it.
        val presenter = PagePresenterHolder(ReactiveFactory(), this)
        presenter.view = this
        binding.btnSend.setOnClickListener { presenter.reset(binding.etEmail.getText().toString()) }
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    override val route: String
        get() = Route.PROFILE_PASSWORD_RESET.value

    override fun onResetResult(model: ResetModel) {
        // Only the exact result "OK" swaps the button for the confirmation text; any other result
        // leaves the screen unchanged.
        if (model.result == "OK") {
            binding.btnSend.visibility = View.GONE
            binding.txtReset.visibility = View.VISIBLE
        }
    }

    override fun showUserNotFound() {
        binding.tilEmail.error = getString(R.string.error_user_not_found)
    }

    /**
     * Re-enables input after a request and resets the button's progress to 0.
     */
    override fun onLoadingFinished() {
        binding.tilEmail.isEnabled = true
        binding.btnSend.setClickable(true)
        binding.btnSend.progress = 0
    }

    /**
     * Unlike onLoadingFinished, this leaves the button's progress value unchanged and shows an
     * error on the field instead.
     */
    override fun onConnectionError() {
        binding.tilEmail.isEnabled = true
        binding.btnSend.setClickable(true)
        binding.tilEmail.error = getString(R.string.connection_error)
    }

    override fun onInnerError() {
        showToast(R.string.inner_error)
    }

    companion object
}

/*
 * Shows e-mail and password sign-in, where the login button hands both trimmed fields to a
 * UserPresenter created in onViewCreated. The presenter reports back through the AuthCallbacks
 * methods this fragment implements. Those callbacks lock the form and set the button progress
 * while loading, restore it afterwards, and show errors as toasts or under the password field. A
 * loaded user is passed to the hosting LoginView together with analytics. Text watchers enable the
 * login button only while both validators pass. Other links open sign-up, pass the typed e-mail to
 * the host's showError, or open legal documents.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Annotation
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.text.getSpans
import androidx.core.text.toSpannable
import app.analytics.Route
import app.auth.AuthCallbacks
import app.common.AppUtils
import app.common.makePasswordField
import app.presenter.UserPresenter
import app.rx.ReactiveFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding3.widget.textChanges
import cyber.ru.App
import cyber.ru.databinding.FragmentSignInBinding
import cyber.ru.model.UserModel
import ru.cyber.R
import ui.feedback.LoginView

/**
 * A simple [Fragment] subclass.
 */
class SignInFragment : LayoutFragment(R.layout.fragment_sign_in), AuthCallbacks {
    private var listener: LoginView? = null
    private var presenter: UserPresenter? = null

    /**
     * Views locked together during a request. The list is filled in onViewCreated, so
     * setFormEnabled changes only the button before then.
     */
    private var formViews: ArrayList<View>? = null

    private val binding by viewBinding(FragmentSignInBinding::bind)

    companion object {
        // Any e-mail with one non-blank character passes, and its format is not checked.
        private fun isEmailValid(email: String): Boolean {
            return email.trim().length > 0
        }

        // Needs at least 6 characters after trimming, so "  abc12 " trims to 5 and fails, while
        // "abc123" passes.
        private fun isPasswordValid(password: String): Boolean {
            return password.trim().length > 5
        }
    }

    override val route: String
        get() = Route.PROFILE_AUTH_EMAIL.value

    /**
     * Обработка изменения состояний элементов формы
     *
     * @param enabled нужно ли врубить
     */
    private fun setFormEnabled(enabled: Boolean) {
        formViews?.forEach {
            it.isEnabled = enabled
        }
        // Only clickability changes here, so the isEnabled state set by the validation watchers is
        // left as it is.
        binding.btnLogin.isClickable = enabled
    }

    override fun onLoadingStarted() {
        setFormEnabled(false)
        // Progress stays at 50 while a request runs. Finish, inner error and onError set it back
        // to 0.
        binding.btnLogin.progress = 50
    }

    override fun onLoadingFinished() {
        setFormEnabled(true)
        binding.btnLogin.progress = 0
    }

    override fun onConnectionError() {
        showToast(R.string.connection_error)
    }

    override fun onInnerError() {
        binding.btnLogin.progress = 0
        showToast(R.string.inner_error)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting Context must implement LoginView, or this cast throws ClassCastException.
        listener = context as LoginView
    }

    override fun onUserLoaded(userModel: UserModel) {
        // Hides the keyboard before passing the user to the host, then logs the e-mail auth event
        // and sets the user id property.
        AppUtils.hideKeyboard(requireContext(), view)
        listener?.onUserLoaded(userModel)

        App.instance.analyticsTracker.logEvent("auth", "e_mail", Route.PROFILE_AUTH_EMAIL.value)

        App.instance.analyticsTracker.setUserProperty(4, "user_id", userModel.id.toString())
    }

    override fun onError(errorMessage: String?) {
        binding.btnLogin.progress = 0
        // The presenter's message is shown under the password field.
        binding.tilPassword.error = errorMessage
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter gets this fragment in its constructor and as its callbacks, so its results
        // arrive in the overrides above.
        presenter = UserPresenter(ReactiveFactory(), this).also { it.callbacks = this }

        formViews = arrayListOf(
            binding.tilPassword,
            binding.tilEmail,
            binding.txtReset
        )

        binding.etPassword.makePasswordField()
        binding.btnLogin.setOnClickListener {
            // Both fields are trimmed before login, the same way the validators trim them.
            presenter?.loginByEmail(
                binding.etEmail.text.toString().trim(),
                binding.etPassword.text.toString().trim()
            )
        }

        // textChanges emits the current text on subscribe, which sets the button's first enabled
        // state.
        binding.etPassword
            .textChanges()
            .compose(bindToLifecycle())
            .map {
                val reverse = StringBuilder(it).reverse().toString()
                reverse
            }
            .subscribe {
                // Both fields are read again from the widgets on every change, so the button
                // follows the latest values whichever field changed.
                binding.btnLogin.isEnabled =
                    isPasswordValid(binding.etPassword.text.toString()) && isEmailValid(
                        binding.etEmail.text.toString()
                    )
            }

        binding.etEmail
            .textChanges()
            .compose(bindToLifecycle())
            .map {
                val reverse = StringBuilder(it).reverse().toString()
                reverse
            }
            .subscribe {
                binding.btnLogin.isEnabled =
                    isPasswordValid(binding.etPassword.text.toString()) && isEmailValid(
                        binding.etEmail.text.toString()
                    )
            }

        binding.txtReset.setOnClickListener {
            // The host opens the reset screen with the e-mail typed so far.
            listener?.showError(binding.etEmail.text.toString())
        }

        binding.txtSignUp.setOnClickListener {
            // Notifies the host with onBack. If ltAction exists, it replaces that container with
            // SignUpFragment on the back stack.
            listener?.onBack()

            if (activity?.findViewById<ViewGroup>(R.id.ltAction) != null) {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit
                )
                transaction.replace(R.id.ltAction, SignUpFragment())
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }

        val termsView = binding.txtTerms
        val termSpannableString = termsView.text.toSpannable()
        // Same annotation-to-link replacement as in LoginFragment, but with LegalLinkSpanOther.
        val links = termSpannableString.getSpans<Annotation>(0, termSpannableString.length)
        for (link in links) {
            // Positions are read before removeSpan, which clears them.
            val start = termSpannableString.getSpanStart(link)
            val end = termSpannableString.getSpanEnd(link)
            termSpannableString.removeSpan(link)
            val span = LegalLinkSpanOther(this@SignInFragment, link)
            termSpannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        termsView.text = termSpannableString
        // Lets taps reach the new spans, and the transparent colour hides the press highlight.
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTerms.highlightColor = Color.TRANSPARENT
    }
}

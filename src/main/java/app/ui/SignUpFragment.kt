/*
 * Drives a sign-up form. It prefills the login field from the fragment arguments and turns
 * annotated spans in the terms text into links. It keeps the submit button enabled only while both
 * password fields hold at least six characters after trimming and the nick and login fields are
 * not blank. A click hands all four field values to a SettingsPresenter, which calls back through
 * the SignUpView methods here to show progress, field errors or success. The host must implement
 * LoginView, since the success path forwards the new user to it.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.analytics.Route
import app.common.AppUtils
import app.common.makePasswordField
import app.presenter.SettingsPresenter
import app.rx.ReactiveFactory
import app.view.SignUpView
import by.kirich1409.viewbindingdelegate.viewBinding
import cyber.ru.App
import cyber.ru.databinding.FragmentSignUpBinding
import cyber.ru.model.UserModel
import ru.cyber.R
import com.jakewharton.rxbinding3.widget.textChanges
import ui.feedback.LoginView

class SignUpFragment : LayoutFragment(R.layout.fragment_sign_up), SignUpView {

    private val binding by viewBinding(FragmentSignUpBinding::bind)

    var email: String? = null
    private var presenter: SettingsPresenter? = null
    var inputViews: ArrayList<View>? = null
    var listener: LoginView? = null

    /**
     * Spaces and control characters are trimmed first, so "  abc12 " becomes "abc12" with length 5
     * and fails; six characters are needed to pass.
     */
    private fun isValidPassword(s: String): Boolean {
        return s.trim { it <= ' ' }.length > 5
    }

    private fun isNotBlank(s: String): Boolean {
        return s.trim { it <= ' ' }.isNotEmpty()
    }

    /**
     * Toggles the enabled state of the input layouts but only the clickability of the button,
     * because the button's enabled state belongs to the text-change subscriptions.
     */
    fun setFormEnabled(enable: Boolean) {
        if (inputViews != null) {
            for (v in inputViews!!) {
                v.isEnabled = enable
            }
        }
        binding.btnSignUp.isClickable = enable
    }

    override fun showProgress() {
        setFormEnabled(false)
        binding.btnSignUp.progress = 50
    }

    override fun hideProgress() {
        setFormEnabled(true)
        binding.btnSignUp.progress = 0
    }

    override fun showEmailError(error: String) {
        binding.tilLogin.error = error
    }

    override fun showPasswordError(error: String) {
        binding.tilPassword.error = error
    }

    override fun showNickError(error: String) {
        binding.tilNick.error = error
    }

    override fun showInnerError() {
        showToast(R.string.inner_error)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the hosting context does not implement LoginView, so the fragment can
        // only be attached to such hosts.
        listener = context as LoginView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // An "email" argument, when present, is kept until the view exists and is then written
            // into the login field.
            email = args.getString("email")
        }
    }

    override fun onRegistrationSuccess(user: UserModel) {
        val activity = activity
        if (activity != null) {
            // The keyboard is hidden only while the fragment is attached to an activity; the
            // listener call and the analytics event run either way.
            AppUtils.hideKeyboard(activity, view)
        }
        listener?.onUserUpdated(user)
        App.instance.analyticsTracker.logEvent("reg", user.id.toString(), Route.PROFILE_REG.value)
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    override val route: String get() = Route.PROFILE_REG.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputViews = arrayListOf<View>(binding.tilPassword, binding.tilLogin, binding.tilConfirmPassword, binding.tilNick)
        if (email != null) {
            binding.etLogin.setText(email)
        }
        // Replace the annotation spans of the terms text with clickable link spans
        val str = SpannableString.valueOf(binding.txtTerms.text)
        // All annotation spans are collected into an array before the loop, so removing and
        // replacing them does not disturb the iteration; each replacement keeps the original start
        // and end.
        val annotations = str.getSpans(0, str.length, Annotation::class.java)
        for (annotation in annotations) {
            val spanStart = str.getSpanStart(annotation)
            val spanEnd = str.getSpanEnd(annotation)
            str.removeSpan(annotation)
            str.setSpan(TermsLinkSpan(this, annotation), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.txtTerms.text = str
        // Without this movement method the spans in the text would not receive taps; the zero
        // highlight color below keeps the tapped range from being tinted.
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTerms.highlightColor = 0

        binding.etPassword.makePasswordField()
        binding.etConfirmPassword.makePasswordField()

        with(binding) {
            // textChanges emits the current text on subscription, so the button state is set once
            // right away. Each of the four subscriptions re-reads all four fields, so editing any
            // one of them re-evaluates the whole condition.
            etPassword.textChanges().compose(bindToLifecycle())
                .map { it.reversed().toString() }
                .subscribe {
                    btnSignUp.isEnabled = isValidPassword(etPassword.text.toString()) &&
                            isValidPassword(etConfirmPassword.text.toString()) &&
                            isNotBlank(etNick.text.toString()) &&
                            isNotBlank(etLogin.text.toString())
                }
            etNick.textChanges().compose(bindToLifecycle())
                .map { it.reversed().toString() }
                .subscribe {
                    btnSignUp.isEnabled = isValidPassword(etPassword.text.toString()) &&
                            isValidPassword(etConfirmPassword.text.toString()) &&
                            isNotBlank(etNick.text.toString()) &&
                            isNotBlank(etLogin.text.toString())
                }
            etLogin.textChanges().compose(bindToLifecycle())
                .map { it.reversed().toString() }
                .subscribe {
                    btnSignUp.isEnabled = isValidPassword(etPassword.text.toString()) &&
                            isValidPassword(etConfirmPassword.text.toString()) &&
                            isNotBlank(etNick.text.toString()) &&
                            isNotBlank(etLogin.text.toString())
                }
            etConfirmPassword.textChanges().compose(bindToLifecycle())
                .map { it.reversed().toString() }
                .subscribe {
                    btnSignUp.isEnabled = isValidPassword(etPassword.text.toString()) &&
                            isValidPassword(etConfirmPassword.text.toString()) &&
                            isNotBlank(etNick.text.toString()) &&
                            isNotBlank(etLogin.text.toString())
                }

            // The presenter gets this fragment both in its constructor and through its view
            // property before any click can reach it.
            presenter = SettingsPresenter(ReactiveFactory(), this@SignUpFragment).also {
                it.view = this@SignUpFragment
            }

            btnSignUp.setOnClickListener {
                // The arguments go in the order login, password, nick, confirmation, and the
                // presenter's parameter order must match.
                presenter?.onSubmit(etLogin.text.toString(), etPassword.text.toString(), etNick.text.toString(), etConfirmPassword.text.toString())
            }
        }
    }

    override fun refresh() {}

}

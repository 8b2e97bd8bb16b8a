/*
 * Shows the social login screen, where three buttons start Facebook, VK or Google sign-in through
 * the launch methods of the SocialLoginFragment base. Results come back through the overridden
 * callbacks, which pass the loaded user to the hosting LoginView and report analytics. The
 * authStarted flag links the click handlers to onResume, so the resume that follows a sign-in
 * click does not log a second screen view. onViewCreated also turns annotated parts of the terms
 * text into legal links, and makes two parts of the action label clickable, each putting
 * SignInFragment or SignUpFragment into the ltAction container.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.getSpans
import androidx.core.text.toSpannable
import androidx.fragment.app.Fragment
import app.analytics.Route
import app.utils.AppUtils.Companion.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.rxbinding3.view.clicks
import cyber.ru.App
import cyber.ru.databinding.FragmentLoginBinding
import cyber.ru.model.UserModel
import ru.cyber.R
import ui.feedback.LoginView

/**
 * A simple [Fragment] subclass.
 */
class LoginFragment : SocialLoginFragment(R.layout.fragment_login) {
    /**
     * Host set in onAttach and null before then, so every use goes through a null-checked call.
     */
    private var listener: LoginView? = null

    private val binding by viewBinding(FragmentLoginBinding::bind)

    private var authStarted = false // Не логировать показ экрана при возврате после запуска авторизации

    override val route: String
        get() = Route.PROFILE_AUTH.value

    /**
     * Logs an auth event with the provider's token type and the e-mail the host reports, which is
     * null when no host is attached.
     */
    override fun onSocialTokenReceived(tokenType: String) {
        App.instance.analyticsTracker.logEvent("auth", tokenType, listener?.getEmail())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting Context must implement LoginView, or this cast throws ClassCastException.
        listener = context as LoginView
    }

    override fun onUserLoaded(userModel: UserModel) {
        listener?.onUserLoaded(userModel)

        // Sends the user id as text under key user_id with index 4.
        App.instance.analyticsTracker.setUserProperty(4, "user_id", userModel.id.toString())
    }

    /**
     * Loading, connection and error callbacks do nothing on this screen.
     */
    override fun onLoadingStarted() {}

    override fun onLoadingFinished() {}

    override fun onConnectionError() {}

    override fun onError(errorMessage: String?) {}

    override fun onResume() {
        super.onResume()
        // A click on any social button sets authStarted, so the next resume skips logging once and
        // then clears the flag, and later resumes log again.
        if (!authStarted) {
            logScreenView()
        }
        authStarted = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores the bound buttons in the base-class fields that the social sign-in code uses.
        facebookButton = binding.btnFacebook
        vkButton = binding.btnVk
        googleButton = binding.btnGoogle

        // Each character of the Facebook label gets its own ImageSpan of the same drawable, 8 dp
        // wide and one text line tall, so a label of n characters shows n images. If the drawable
        // cannot be loaded, the plain text stays.
        val buttonText = SpannableString(binding.btnFacebook.text)
        val imageDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_facebook)
        if (imageDrawable != null) {
            val textHeight = binding.btnFacebook.lineHeight
            imageDrawable.setBounds(0, 0, requireContext().dpToPx(8), textHeight)
            val ofs = buttonText.indices
            for (i in ofs) {
                buttonText.setSpan(ImageSpan(imageDrawable), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.btnFacebook.text = buttonText
        }

        // bindToLifecycle ends these click subscriptions with the fragment lifecycle, and each
        // handler sets authStarted before launching its provider.
        binding.btnFacebook.clicks()
            .compose(bindToLifecycle()).subscribe {
                authStarted = true
                launchFacebookSignIn()
            }

        binding.btnVk.clicks()
            .compose(bindToLifecycle()).subscribe {
                authStarted = true
                launchVkSignIn()
            }

        binding.btnGoogle.clicks()
            .compose(bindToLifecycle()).subscribe {
                authStarted = true
                launchGoogleSignIn()
            }

        val termsView = binding.txtTerms
        val termSpannableString = termsView.text.toSpannable()
        // Annotation spans from the string resource mark the legal links.
        val links = termSpannableString.getSpans<Annotation>(0, termSpannableString.length)
        for (link in links) {
            // Start and end are read before removeSpan because a removed span no longer reports
            // its position. A LegalLinkSpan then takes the same range.
            val start = termSpannableString.getSpanStart(link)
            val end = termSpannableString.getSpanEnd(link)
            termSpannableString.removeSpan(link)
            val span = LegalLinkSpan(this@LoginFragment, link)
            termSpannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        termsView.text = termSpannableString
        // LinkMovementMethod routes taps to the clickable spans, and the transparent highlight
        // hides the press colour.
        binding.txtTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.txtTerms.highlightColor = Color.TRANSPARENT

        val actionLabelText = getString(R.string.auth_text_action)
        val actionLabelSpannableString = SpannableString(actionLabelText)
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Notifies the host with onBack. Only if the activity has an ltAction container,
                // it replaces that container with SignInFragment on the back stack, so Back
                // returns here.
                listener?.onBack()

                if (activity?.findViewById<ViewGroup>(R.id.ltAction) != null) {
                    val transaction = parentFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.enter,
                        R.anim.exit,
                        R.anim.pop_enter,
                        R.anim.pop_exit
                    )
                    transaction.replace(R.id.ltAction, SignInFragment())
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }

            // Keeps the base link styling but drops the underline.
            override fun updateDrawState(cs: TextPaint) {
                super.updateDrawState(cs)
                cs.isUnderlineText = false
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Calls hideLoading on the host, then opens SignUpFragment in ltAction the same
                // way as the first span.
                listener?.hideLoading()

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

            override fun updateDrawState(cs: TextPaint) {
                super.updateDrawState(cs)
                cs.isUnderlineText = false
            }
        }
        requireContext()
        // Границы кликабельных частей зависят от языка текста
        if ("ru".contains("en", false)) {
            // Ranges are end-exclusive, so here the first span covers characters 0 to 5 and the
            // second covers 9 to 16.
            actionLabelSpannableString.setSpan(clickableSpan1, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            actionLabelSpannableString.setSpan(clickableSpan2, 9, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // Here the first span covers characters 0 to 4 and the second covers 10 to 27. Ends
            // beyond the length of auth_text_action make setSpan throw IndexOutOfBoundsException.
            actionLabelSpannableString.setSpan(clickableSpan1, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            actionLabelSpannableString.setSpan(clickableSpan2, 10, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.txtAction.text = actionLabelSpannableString
        binding.txtAction.movementMethod = LinkMovementMethod.getInstance()
        binding.txtAction.highlightColor = Color.TRANSPARENT
    }
}

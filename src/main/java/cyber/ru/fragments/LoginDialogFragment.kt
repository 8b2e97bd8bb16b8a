/*
 * Shows a login dialog with Facebook, VK and Google sign-in buttons, a cancel link and a terms
 * text with clickable legal links. Once the view exists, setupViews hands the three buttons to the
 * SocialLoginFragment base fields and routes their clicks to the base launch methods. The base
 * then reports back through onUserLoaded or onSocialTokenReceived. Results and cancellation go to
 * the host context when it implements ProfileCallbacks, and cancel and token events are logged to
 * analytics.
 */
package cyber.ru.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.View

import androidx.core.content.ContextCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.jakewharton.rxbinding3.view.clicks
import cyber.ru.App
import cyber.ru.model.UserModel
import app.utils.AppUtils.Companion.dpToPx
import ui.feedback.ProfileCallbacks
import ru.cyber.R
import app.ui.LoginLegalLinkSpan
import app.ui.SocialLoginFragment

class LoginDialogFragment : SocialLoginFragment(R.layout.dialog_login) {
    /**
     * Resolved through LoginBindingFactory, so it can only be read while the fragment has a view,
     * as in setupViews.
     */
    private val binding by viewBinding(LoginBindingFactory())

    private var callback: ProfileCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement ProfileCallbacks; user selection and cancel then
        // reach no one, and the analytics label becomes null.
        callback = context as? ProfileCallbacks
    }

    override fun onLoadingStarted() = Unit

    /**
     * Clears any running progress on whichever of the three buttons are set, then hands the loaded
     * user to the host.
     */
    override fun onUserLoaded(model: UserModel) {
        facebookButton?.apply {
            if (progress > 0) {
                progress = 0
            }
        }
        vkButton?.apply {
            if (progress > 0) {
                progress = 0
            }
        }
        googleButton?.apply {
            if (progress > 0) {
                progress = 0
            }
        }
        callback?.onUserSelected(model)
    }

    override fun onLoadingFinished() = Unit

    override fun onConnectionError() = Unit
    override fun onError(error: String?) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        with (binding) {
            // onUserLoaded resets these base-class fields, so they must be assigned before any
            // sign-in can start.
            facebookButton = btnFacebook
            vkButton = btnVk
            googleButton = btnGoogle

            // load icon fb
            val imageSpan = SpannableString(btnFacebook.text)
            val drawable: Drawable? = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_login_facebook
            )
            if (drawable != null) {
                val height = btnFacebook.lineHeight
                // The icon is sized to a width of dpToPx(8) and the height of one text line of the
                // button.
                drawable.setBounds(0, 0, requireContext().dpToPx(8), height)
                // every character of the label is drawn as the icon
                for (index in imageSpan.indices) {
                    // Each character gets its own ImageSpan over the same drawable, so a
                    // 3-character label gets spans [0,1), [1,2) and [2,3) and shows three icons.
                    imageSpan.setSpan(ImageSpan(drawable), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                btnFacebook.text = imageSpan
            }

            btnFacebook.clicks().compose(bindToLifecycle()).subscribe {
                launchFacebookSignIn()
            }
            btnVk.clicks().compose(bindToLifecycle()).subscribe {
                launchVkSignIn()
            }
            btnGoogle.clicks().compose(bindToLifecycle()).subscribe {
                launchGoogleSignIn()
            }

            tvCancel.clicks().compose(bindToLifecycle()).subscribe {
                callback?.onCancel()
                App.instance.analyticsTracker.logEvent("auth", "cancel", callback?.text)
            }

            // load terms
            val spannable = SpannableString.valueOf(txtTerms.text)
            // Each Annotation span, as produced by annotation tags in a string resource, is
            // swapped for a LoginLegalLinkSpan over the same start and end.
            val annotations = spannable.getSpans(0, spannable.length, Annotation::class.java)
            for (annotation in annotations) {
                val spanStart = spannable.getSpanStart(annotation)
                val spanEnd = spannable.getSpanEnd(annotation)
                spannable.removeSpan(annotation)
                spannable.setSpan(LoginLegalLinkSpan(this@LoginDialogFragment, annotation), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            txtTerms.text = spannable
            // LinkMovementMethod is needed for the clickable spans to receive taps.
            txtTerms.movementMethod = LinkMovementMethod.getInstance()
            // without highlight
            txtTerms.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Logs the provider prefix as the auth action, labelled with the host's text.
     */
    override fun onSocialTokenReceived(prefix: String) {
        App.instance.analyticsTracker.logEvent("auth", prefix, callback?.text)
    }
}

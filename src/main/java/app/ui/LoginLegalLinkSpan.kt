/*
 * Makes an annotated span of text clickable for LoginDialogFragment and opens the terms-of-use or
 * privacy-policy URL read from string resources.
 */
package app.ui

import android.text.Annotation
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.utils.AppUtils.Companion.openUrl
import cyber.ru.fragments.LoginDialogFragment
import ru.cyber.R

internal class LoginLegalLinkSpan(val fragment: LoginDialogFragment, val annotation: Annotation) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        val url: String
        // Annotations with any other value are ignored, so a click on them opens nothing.
        when (annotation.value) {
            "terms_of_use" -> url = fragment.getString(R.string.terms_of_use_link)
            "privacy_policy" -> url = fragment.getString(R.string.privacy_policy_link)

            else -> return
        }
        // requireContext throws if the dialog fragment is no longer attached when the span is
        // clicked.
        fragment.requireContext().openUrl(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

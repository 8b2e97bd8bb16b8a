/*
 * Makes an annotated span of text clickable and opens the terms-of-use or privacy-policy link,
 * with the URL looked up from the host LoginFragment's string resources.
 */
package app.ui

import android.text.Annotation
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.utils.AppUtils.Companion.openUrl
import ru.cyber.R

class LegalLinkSpan(val fragment: LoginFragment, val annotation: Annotation) : ClickableSpan() {

    override fun onClick(widget: View) {
        val url: String
        // The annotation value picks the link; any other value returns without opening anything.
        when (annotation.value) {
            "terms_of_use" -> url = fragment.getString(R.string.terms_of_use_link)
            "privacy_policy" -> url = fragment.getString(R.string.privacy_policy_link)

            else -> return
        }
        fragment.requireContext().openUrl(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the default link drawing but removes the underline.
        ds.isUnderlineText = false
    }
}

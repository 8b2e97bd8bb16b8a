/*
 * Makes an annotated span of text clickable for SignInFragment and opens the terms-of-use or
 * privacy-policy link through an ACTION_VIEW intent.
 */
package app.ui

import android.text.Annotation
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.content.Intent
import android.net.Uri
import ru.cyber.R

internal class LegalLinkSpanOther(val fragment: SignInFragment, val annotation: Annotation) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        val url: String
        // Only the two known annotation values lead to a URL; any other value makes the click do
        // nothing.
        when (annotation.value) {
            "terms_of_use" -> url = fragment.getString(R.string.terms_of_use_link)
            "privacy_policy" -> url = fragment.getString(R.string.privacy_policy_link)

            else -> return
        }
        // Starts the viewer activity from the fragment instead of going through the openUrl
        // helper.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

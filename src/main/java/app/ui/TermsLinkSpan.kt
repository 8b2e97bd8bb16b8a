/*
 * Makes an annotated part of the sign-up text clickable: a click opens the terms-of-use or
 * privacy-policy link, taken from string resources, through an ACTION_VIEW intent.
 */
package app.ui

import android.text.Annotation
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.content.Intent
import android.net.Uri
import ru.cyber.R

class TermsLinkSpan(private val fragment: SignUpFragment, private val annotation: Annotation) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        // Any other annotation value returns without starting anything.
        val url = when (annotation.value) {
            "terms_of_use" -> fragment.getString(R.string.terms_of_use_link)
            "privacy_policy" -> fragment.getString(R.string.privacy_policy_link)
            else -> return
        }
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the default link styling from super but removes its underline.
        ds.isUnderlineText = false
    }
}

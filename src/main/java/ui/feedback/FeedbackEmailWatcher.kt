/*
 * Watches the feedback email field. Each change sets or clears the field's error from the
 * FeedbackActivity's validity check, then refreshes the send state. The FeedbackView passed in
 * must be a FeedbackActivity for the casts to succeed.
 */
package ui.feedback

import android.text.Editable
import app.common.EmptyTextWatcher
import app.common.getTrimmedText
import cyber.ru.feedback.FeedbackActivity
import feedback.FeedbackView
import ru.cyber.R

class FeedbackEmailWatcher(
        private val activity: FeedbackView
) : EmptyTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        (activity as FeedbackActivity).updateSendState()
        val email = getTrimmedText(activity.binding.etEmail)
        // This runs after onTextChanged, so an emptied field ends up with no error.
        if (email.isEmpty()) {
            activity.binding.tilEmail.error = ""
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if ((activity as FeedbackActivity).isEmailValid()) {
            activity.binding.tilEmail.error = ""
        } else {
            val error = activity.getString(R.string.auth_email_not_correct)
            activity.binding.tilEmail.error = error
        }
    }
}

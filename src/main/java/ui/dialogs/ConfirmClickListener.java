/*
 * Positive-button handler that mirrors CancelListener for the same two VK screens. Type 0 copies
 * the captcha EditText text into static f, signals ValidationLock and finishes without setting a
 * result. Any other type sets static c to true on the confirmation screen and finishes. The which
 * argument is ignored, so any button wired to this listener acts the same.
 */
package ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.vk.api.sdk.ui.VKCaptchaActivity;
import com.vk.api.sdk.ui.VKConfirmationActivity;

import validation.ValidationLock;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public final int type;

    public ConfirmClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface it, int which) {
        switch (this.type) {
            case 0:

                VKCaptchaActivity captchaActivity = (VKCaptchaActivity) this.activity;

                EditText text = captchaActivity.c;
                // The answer is stored before signal() is called, so f already holds the typed
                // text when the lock is released.
                VKCaptchaActivity.f = text.getText().toString();
                ValidationLock.signal();
                captchaActivity.finish();

                break;
            default:

                VKConfirmationActivity confirmationActivity = (VKConfirmationActivity) this.activity;

                // true marks confirmation; a cancel sets this same flag to false.
                VKConfirmationActivity.c = true;
                confirmationActivity.finish();
        }
    }
}

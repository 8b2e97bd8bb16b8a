/*
 * Cancel handler for a VK dialog whose type picks the activity it closes. Type 0 treats the
 * activity as the captcha screen: it clears the static answer f, signals ValidationLock and
 * finishes with result 0. Any other type treats it as the confirmation screen, sets static c to
 * false and finishes.
 */
package ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import com.vk.api.sdk.ui.VKCaptchaActivity;
import com.vk.api.sdk.ui.VKConfirmationActivity;

import validation.ValidationLock;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Activity activity;

    public final int type;

    public CancelListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        switch (this.type) {
            case 0:

                VKCaptchaActivity captchaActivity = (VKCaptchaActivity) this.activity;

                // f is nulled before the lock is signalled, so the cancelled captcha leaves no
                // answer behind.
                VKCaptchaActivity.f = null;
                ValidationLock.signal();
                // 0 is Activity.RESULT_CANCELED.
                captchaActivity.setResult(0);
                captchaActivity.finish();

                break;
            default:

                VKConfirmationActivity confirmationActivity = (VKConfirmationActivity) this.activity;

                // false is the cancel counterpart of the true stored by ConfirmClickListener.
                VKConfirmationActivity.c = false;
                confirmationActivity.finish();
        }
    }
}

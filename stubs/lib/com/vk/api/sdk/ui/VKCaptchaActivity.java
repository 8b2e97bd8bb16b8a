// Stand-in for the VK SDK (com.vk:android-sdk-core / android-sdk-api), which no registry here serves.
// A plain stand-in for a sign-in service, not rebuilt: it answers as a device with no VK app would,
// with the sign-in cancelled, unless a test sets the result first (VK.setTestAuthResult).
// Only the members the app calls are here.
package com.vk.api.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Shows no captcha: it answers at once as if the person cancelled it (lastKey null). */
public class VKCaptchaActivity extends Activity {
    /** The captcha answer typed last, or null when the captcha was cancelled. */
    public static volatile String lastKey;

    private static final String KEY_URL = "key_url";

    public static void start(Context context, String img) {
        context.startActivity(new Intent(context, VKCaptchaActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(KEY_URL, img));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastKey = null;
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}

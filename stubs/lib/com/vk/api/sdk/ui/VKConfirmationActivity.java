// Stand-in for the VK SDK (com.vk:android-sdk-core / android-sdk-api), which no registry here serves.
// A plain stand-in for a sign-in service, not rebuilt: it answers as a device with no VK app would,
// with the sign-in cancelled, unless a test sets the result first (VK.setTestAuthResult).
// Only the members the app calls are here.
package com.vk.api.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Shows no dialog: it answers at once as if the person declined (result false). */
public class VKConfirmationActivity extends Activity {
    /** Whether the person confirmed the last request. */
    public static volatile boolean result;

    private static final String KEY_MESSAGE = "key_message";

    public static void start(Context context, String message) {
        context.startActivity(new Intent(context, VKConfirmationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(KEY_MESSAGE, message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = false;
        finish();
    }
}

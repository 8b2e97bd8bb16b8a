// Stand-in for the VK SDK (com.vk:android-sdk-core / android-sdk-api), which no registry here serves.
// A plain stand-in for a sign-in service, not rebuilt: it answers as a device with no VK app would,
// with the sign-in cancelled, unless a test sets the result first (VK.setTestAuthResult).
// Only the members the app calls are here.
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthenticationResult;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKAuthException;

import java.util.Collection;

public final class VK {
    /** The action of the VK app's sign-in screen, which no device here has. */
    public static final String VK_APP_AUTH_ACTION = "com.vkontakte.android.action.SDK_AUTH";
    /** The extra holding the access token in a successful sign-in answer. */
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    private static volatile VKAuthenticationResult testAuthResult;

    private VK() {
    }

    /**
     * The sign-in contract. Launching it answers at once, without starting any activity: with the
     * result a test set through setTestAuthResult, else with a cancelled sign-in.
     */
    public static ActivityResultContract<Collection<VKScope>, VKAuthenticationResult> getVKAuthActivityResultContract() {
        return new AuthContract();
    }

    /**
     * Stand-in only: the result every later sign-in answers with, until set again; null restores
     * the cancelled answer.
     */
    public static void setTestAuthResult(VKAuthenticationResult result) {
        testAuthResult = result;
    }

    private static VKAuthenticationResult currentAnswer() {
        VKAuthenticationResult result = testAuthResult;
        return result != null ? result : new VKAuthenticationResult.Failed(new VKAuthException());
    }

    private static final class AuthContract
            extends ActivityResultContract<Collection<VKScope>, VKAuthenticationResult> {
        @Override
        public Intent createIntent(Context context, Collection<VKScope> input) {
            return new Intent(VK_APP_AUTH_ACTION);
        }

        @Override
        public SynchronousResult<VKAuthenticationResult> getSynchronousResult(Context context,
                                                                            Collection<VKScope> input) {
            return new SynchronousResult<>(currentAnswer());
        }

        @Override
        public VKAuthenticationResult parseResult(int resultCode, Intent intent) {
            String token = intent != null ? intent.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
            if (resultCode == Activity.RESULT_OK && token != null) {
                return new VKAuthenticationResult.Success(new VKAccessToken(token));
            }
            return new VKAuthenticationResult.Failed(new VKAuthException());
        }
    }
}

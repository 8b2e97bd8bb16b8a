// Stand-in for the VK SDK (com.vk:android-sdk-core / android-sdk-api), which no registry here serves.
// A plain stand-in for a sign-in service, not rebuilt: it answers as a device with no VK app would,
// with the sign-in cancelled, unless a test sets the result first (VK.setTestAuthResult).
// Only the members the app calls are here.
package com.vk.api.sdk.auth;

import com.vk.api.sdk.exceptions.VKAuthException;

public abstract class VKAuthenticationResult {
    private VKAuthenticationResult() {
    }

    public static final class Success extends VKAuthenticationResult {
        private final VKAccessToken token;

        public Success(VKAccessToken token) {
            this.token = token;
        }

        public VKAccessToken getToken() {
            return token;
        }
    }

    public static final class Failed extends VKAuthenticationResult {
        private final VKAuthException exception;

        public Failed(VKAuthException exception) {
            this.exception = exception;
        }

        public VKAuthException getException() {
            return exception;
        }
    }
}

// Stand-in for the VK SDK (com.vk:android-sdk-core / android-sdk-api), which no registry here serves.
// A plain stand-in for a sign-in service, not rebuilt: it answers as a device with no VK app would,
// with the sign-in cancelled, unless a test sets the result first (VK.setTestAuthResult).
// Only the members the app calls are here.
package com.vk.api.sdk.exceptions;

public class VKAuthException extends Exception {
    private final int webViewError;
    private final String authError;

    /** A cancelled sign-in: no WebView error and no auth error. */
    public VKAuthException() {
        this(0, null);
    }

    public VKAuthException(int webViewError, String authError) {
        super("Auth canceled");
        this.webViewError = webViewError;
        this.authError = authError;
    }

    public int getWebViewError() {
        return webViewError;
    }

    public String getAuthError() {
        return authError;
    }

    public boolean isCanceled() {
        return webViewError == 0 && (authError == null || authError.isEmpty());
    }
}

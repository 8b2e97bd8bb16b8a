// Stand-in for the VK SDK (com.vk:android-sdk-core / android-sdk-api), which no registry here serves.
// A plain stand-in for a sign-in service, not rebuilt: it answers as a device with no VK app would,
// with the sign-in cancelled, unless a test sets the result first (VK.setTestAuthResult).
// Only the members the app calls are here.
package com.vk.api.sdk.exceptions;

public class VKApiException extends Exception {
    public VKApiException(String detailMessage) {
        super(detailMessage);
    }

    public VKApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public VKApiException(Throwable throwable) {
        super(throwable);
    }
}

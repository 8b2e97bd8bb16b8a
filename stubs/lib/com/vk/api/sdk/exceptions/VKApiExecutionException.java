// Stand-in for the VK SDK (com.vk:android-sdk-core / android-sdk-api), which no registry here serves.
// A plain stand-in for a sign-in service, not rebuilt: it answers as a device with no VK app would,
// with the sign-in cancelled, unless a test sets the result first (VK.setTestAuthResult).
// Only the members the app calls are here.
package com.vk.api.sdk.exceptions;

import android.os.Bundle;

/** An error answer of the VK API: its code, and the extras that captcha and validation need. */
public class VKApiExecutionException extends VKApiException {
    public static final int CODE_CAPTCHA_REQUIRED = 14;
    public static final int CODE_USER_VALIDATION_REQUIRED = 17;
    public static final int CODE_USER_CONFIRM_REQUIRED = 24;

    public static final String EXTRA_CAPTCHA_SID = "captcha_sid";
    public static final String EXTRA_CAPTCHA_IMG = "captcha_img";
    public static final String EXTRA_VALIDATION_URL = "validation_url";
    public static final String EXTRA_CONFIRMATION_TEXT = "confirmation_text";

    private final int code;
    private final String apiMethod;
    private final Bundle extra;

    public VKApiExecutionException(int code, String apiMethod, boolean hasLocalizedMessage,
                                   String detailMessage) {
        this(code, apiMethod, hasLocalizedMessage, detailMessage, null);
    }

    public VKApiExecutionException(int code, String apiMethod, boolean hasLocalizedMessage,
                                   String detailMessage, Bundle extra) {
        super(detailMessage);
        this.code = code;
        this.apiMethod = apiMethod;
        this.extra = extra;
    }

    public int getCode() {
        return code;
    }

    public String getApiMethod() {
        return apiMethod;
    }

    public Bundle getExtra() {
        return extra;
    }

    public boolean isCaptchaError() {
        return code == CODE_CAPTCHA_REQUIRED;
    }

    public boolean isValidationRequired() {
        return code == CODE_USER_VALIDATION_REQUIRED;
    }

    public boolean isUserConfirmRequired() {
        return code == CODE_USER_CONFIRM_REQUIRED;
    }

    public String getCaptchaSid() {
        return extraString(EXTRA_CAPTCHA_SID);
    }

    public String getCaptchaImg() {
        return extraString(EXTRA_CAPTCHA_IMG);
    }

    public String getValidationUrl() {
        return extraString(EXTRA_VALIDATION_URL);
    }

    public String getUserConfirmText() {
        return extraString(EXTRA_CONFIRMATION_TEXT);
    }

    private String extraString(String key) {
        if (extra == null) {
            return "";
        }
        String value = extra.getString(key);
        return value != null ? value : "";
    }
}

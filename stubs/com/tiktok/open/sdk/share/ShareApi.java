// Stand-in for the TikTok Open SDK share API (com.tiktok.open.sdk:tiktok-open-sdk-share is not served
// by Maven; the TikTok app is not installed here): reads a share result that TikTok sends back in
// the intent's extras.
package com.tiktok.open.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ShareApi {
    static final String EXTRA_ERROR_CODE = "_aweme_open_sdk_params_error_code";
    static final String EXTRA_SUB_ERROR_CODE = "_aweme_open_sdk_params_sub_error_code";
    static final String EXTRA_ERROR_MSG = "_aweme_open_sdk_params_error_msg";

    private final Activity activity;

    public ShareApi(Activity activity) {
        this.activity = activity;
    }

    /** The share result carried by {@code intent}, or null when it carries none. */
    public ShareResponse getShareResponseFromIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(EXTRA_ERROR_CODE)) return null;
        return new ShareResponse(extras.getInt(EXTRA_ERROR_CODE), extras.getInt(EXTRA_SUB_ERROR_CODE), extras.getString(EXTRA_ERROR_MSG));
    }
}

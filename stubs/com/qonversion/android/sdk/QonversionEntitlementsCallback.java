// Stand-in for Qonversion's entitlements callback (io.qonversion.android.sdk is not served by Maven).
package com.qonversion.android.sdk;

import com.qonversion.android.sdk.dto.entitlements.QEntitlement;

import java.util.Map;

public interface QonversionEntitlementsCallback {
    void onSuccess(Map<String, QEntitlement> entitlements);

    void onError(String error);
}

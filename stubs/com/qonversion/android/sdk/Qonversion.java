// Stand-in for the Qonversion SDK entry point (io.qonversion.android.sdk is not served by Maven and
// the Qonversion service is out of reach). No purchase can be made or validated here, so the user
// holds no entitlements: checkEntitlements answers with an empty map (unpaid).
package com.qonversion.android.sdk;

import com.qonversion.android.sdk.dto.entitlements.QEntitlement;

import java.util.Collections;

public final class Qonversion {
    private static final Qonversion SHARED = new Qonversion();

    private String identifiedUserId;

    private Qonversion() {}

    public static Qonversion getShared() {
        return SHARED;
    }

    public synchronized void identify(String userId) {
        identifiedUserId = userId;
    }

    public synchronized void logout() {
        identifiedUserId = null;
    }

    public synchronized String getIdentifiedUserId() {
        return identifiedUserId;
    }

    public void checkEntitlements(QonversionEntitlementsCallback callback) {
        callback.onSuccess(Collections.<String, QEntitlement>emptyMap());
    }
}

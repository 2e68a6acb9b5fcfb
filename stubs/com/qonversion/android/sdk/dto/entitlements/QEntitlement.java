// Stand-in for Qonversion's QEntitlement (io.qonversion.android.sdk is not served by Maven and the
// Qonversion service is out of reach): one entitlement as the service reports it.
package com.qonversion.android.sdk.dto.entitlements;

import java.util.Date;

public final class QEntitlement {
    private final String id;
    private final Date startedDate;
    private final Date expirationDate;
    private final boolean isActive;
    private final String productId;

    public QEntitlement(String id, Date startedDate, Date expirationDate, boolean isActive, String productId) {
        this.id = id;
        this.startedDate = startedDate;
        this.expirationDate = expirationDate;
        this.isActive = isActive;
        this.productId = productId;
    }

    public String getId() { return id; }
    public Date getStartedDate() { return startedDate; }
    public Date getExpirationDate() { return expirationDate; }
    public boolean isActive() { return isActive; }
    public String getProductId() { return productId; }
}

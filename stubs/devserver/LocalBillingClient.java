// Stand-in for Google Play Billing's client at the app's seam (app/di/ServiceProvider.kt case 53):
// the real BillingClient (com.android.billingclient:billing 7.1.1) needs the Play Store, which this
// machine does not have. This client connects at once and answers "unpaid": no purchases, no
// purchase history and a purchase flow that cannot start; its product catalogue is the stand-in's own
// (com.android.billingclient.api.LocalProductCatalogue). Only a test's own call to
// setTestPurchases(...) makes purchases appear; nothing else does.
package devserver;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers every BillingClient call on the device itself and delivers each listener result through
 * the main looper, or on the calling thread when there is no main looper; purchases live in one
 * static list shared by all instances, so setTestPurchases, acknowledgePurchase and consumeAsync
 * change what every client reports afterwards.
 */
public final class LocalBillingClient extends BillingClient {
    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final List<java.lang.ref.WeakReference<LocalBillingClient>> clients = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesListener;
    private int connectionState = ConnectionState.DISCONNECTED;

    public LocalBillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
        synchronized (clients) {
            clients.add(new java.lang.ref.WeakReference<>(this));
        }
    }

    /**
     * For tests only: the purchases the "store" reports from now on (empty list: unpaid again).
     * Connected clients hear of them through their PurchasesUpdatedListener, as after a purchase.
     */
    public static void setTestPurchases(List<Purchase> purchases) {
        synchronized (testPurchases) {
            testPurchases.clear();
            testPurchases.addAll(purchases);
        }
        List<Purchase> now = purchases();
        synchronized (clients) {
            for (java.lang.ref.WeakReference<LocalBillingClient> ref : clients) {
                LocalBillingClient c = ref.get();
                if (c != null && c.isReady() && c.purchasesListener != null) {
                    post(() -> c.purchasesListener.onPurchasesUpdated(ok(), now));
                }
            }
        }
    }

    private static List<Purchase> purchases() {
        synchronized (testPurchases) {
            return new ArrayList<>(testPurchases);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult ok() {
        return result(BillingResponseCode.OK, "");
    }

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main != null) new Handler(main).post(r);
        else r.run();
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Unlike the Play library, which binds to the Play service and passes through CONNECTING,
        // the state here jumps straight to CONNECTED before the listener hears OK.
        connectionState = ConnectionState.CONNECTED;
        post(() -> listener.onBillingSetupFinished(ok()));
    }

    @Override
    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // The answer is fixed here rather than asked of the Play Store: subscriptions and product
        // details report OK, and every other feature reports FEATURE_NOT_SUPPORTED.
        if (FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.PRODUCT_DETAILS.equals(feature)) return ok();
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported without the Play Store");
    }

    /** No purchase can start: there is no Play Store to take payment. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return result(BillingResponseCode.BILLING_UNAVAILABLE, "Play Store is not available on this device");
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        post(() -> listener.onProductDetailsResponse(ok(), com.android.billingclient.api.LocalProductCatalogue.find(params)));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        // The params are ignored and the list is always empty, while the Play library looks the
        // SKUs up in the store.
        post(() -> listener.onSkuDetailsResponse(ok(), Collections.emptyList()));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = purchases();
        post(() -> listener.onQueryPurchasesResponse(ok(), owned));
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> owned = purchases();
        post(() -> listener.onQueryPurchasesResponse(ok(), owned));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        post(() -> listener.onPurchaseHistoryResponse(ok(), Collections.emptyList()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        post(() -> listener.onPurchaseHistoryResponse(ok(), Collections.emptyList()));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean owned = acknowledge(params.getPurchaseToken());
        post(() -> listener.onAcknowledgePurchaseResponse(owned ? ok()
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token")));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        boolean owned;
        synchronized (testPurchases) {
            owned = testPurchases.removeIf(p -> p.getPurchaseToken().equals(token));
        }
        boolean consumed = owned;
        post(() -> listener.onConsumeResponse(consumed ? ok()
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token"), token));
    }

    /** Marks the purchase with [token] acknowledged, as the store reports it from then on; false when none has it. */
    private static boolean acknowledge(String token) {
        synchronized (testPurchases) {
            for (int i = 0; i < testPurchases.size(); i++) {
                Purchase p = testPurchases.get(i);
                if (!p.getPurchaseToken().equals(token)) continue;
                try {
                    testPurchases.set(i, new Purchase(
                            new org.json.JSONObject(p.getOriginalJson()).put("acknowledged", true).toString(), p.getSignature()));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        post(() -> listener.onBillingConfigResponse(result(BillingResponseCode.BILLING_UNAVAILABLE, "Play Store is not available"), null));
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Play Store is not available");
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Play Store is not available");
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Play Store is not available");
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        post(() -> listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Play Store is not available"), null));
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        post(() -> listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Play Store is not available"), null));
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        post(() -> listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Play Store is not available")));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        post(() -> listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Play Store is not available")));
    }
}

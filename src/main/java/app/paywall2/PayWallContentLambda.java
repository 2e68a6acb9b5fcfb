/*
 * Compose content for PayWallFragment. Variant 0 reads the stored paywall variant and draws either
 * the alternative paywall or the standard PaywallContent, logging an A/B open event for PAYWALL_A
 * or PAYWALL_B. Any other variant wraps a variant-0 instance in the themed background.
 * $isSubscribed is passed unchanged to the nested instance and then on to PaywallContent.
 */
package app.paywall2;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFragment;

import actions.PaywallActions;
import alternative.AlternativePaywallKt;
import app.sync.DraletoEventLogger;
import app.billing.PaywallVariant;
import app.theme.ThemeKt;
import runtime.ComposableLambdaFactory;
import paywallui.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class PayWallContentLambda implements Function2 {
    public final int variant;
    public final PayWallFragment this$0;
    public final boolean $isSubscribed;

    public PayWallContentLambda(PayWallFragment payWallFragment, boolean z, int i) {
        this.variant = i;
        this.this$0 = payWallFragment;
        this.$isSubscribed = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                {
                    // When the changed flags give 2 under mask 11 and the composer is skipping,
                    // the body is skipped without reading preferences or logging.
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                    }
                    PayWallFragment payWallFragment = this.this$0;
                    PaywallVariant currentVariant = payWallFragment.getMSharedPreferences().getPaywallVariant();
                    PaywallVariant paywallA = PaywallVariant.PAYWALL_A;
                    PaywallActions paywallActions = payWallFragment.paywallActions;
                    // Any stored variant other than PAYWALL_A and AS_IS takes the alternative
                    // paywall. For example, PAYWALL_B goes here and logs its event, while AS_IS
                    // goes to the standard branch without logging.
                    if (currentVariant != paywallA && payWallFragment.getMSharedPreferences().getPaywallVariant() != PaywallVariant.AS_IS) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Each branch opens its own replace group with a distinct key. When the
                        // variant switches between compositions, the content is replaced instead
                        // of reusing the other branch's slots.
                        composerImpl.startReplaceGroup(149838120);
                        if (payWallFragment.getMSharedPreferences().getPaywallVariant() == PaywallVariant.PAYWALL_B) {
                            DraletoEventLogger draletoAnalyticsManager = payWallFragment.getDraletoAnalyticsManager();
                            // Analytics failures are caught and printed, so a logging error cannot
                            // stop the paywall from drawing.
                            try {
                                Log.d("LogEvent", " ======= abTestGeneralPaywallBOpen ==========");
                                draletoAnalyticsManager.getAnalytics().logEvent("abTestGeneralPaywallBOpen", new Bundle());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        AlternativePaywallKt.AlternativePaywall(paywallActions, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.startReplaceGroup(149321009);
                        // Only PAYWALL_A logs here; AS_IS reaches this branch without logging.
                        if (payWallFragment.getMSharedPreferences().getPaywallVariant() == paywallA) {
                            DraletoEventLogger draletoAnalyticsManager = payWallFragment.getDraletoAnalyticsManager();
                            try {
                                Log.d("LogEvent", " ======= abTestGeneralPaywallAOpen ==========");
                                draletoAnalyticsManager.getAnalytics().logEvent("abTestGeneralPaywallAOpen", new Bundle());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        // requireActivity throws if the fragment is not attached, so this branch
                        // needs an attached fragment.
                        FragmentActivity activity = payWallFragment.requireActivity();
                        AppUtilsKt.PaywallContent(this.$isSubscribed, paywallActions, activity, composerImpl, 4102);
                        composerImpl.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if ((((Number) obj2).intValue() & 11) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return Unit.INSTANCE;
                        }
                    }
                    // Wraps a variant-0 instance, carrying the same fragment and subscription
                    // flag, under a fixed key.
                    ThemeKt.ThemedContentWithBackground(false, ComposableLambdaFactory.composableLambda(1444016484, new PayWallContentLambda(this.this$0, this.$isSubscribed, 0), composer), composer, 48);
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Compose content lambda for the custom paywall fragment, in two variants. Any non-zero variant
 * draws the themed background and nests a variant-0 instance as its content. Variant 0 draws
 * SubscriptionContainer with the fragment, its PaywallViewModel and a CustomPaywallActions of kind
 * 2.
 */
package app.paywall2;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.CustomPaywallFragment;

import app.theme.ThemeKt;
import app.ui.helpers2.SubscriptionContainerKt;
import runtime.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class CustomPaywallContent implements Function2 {
    public final int variant;
    public final CustomPaywallFragment this$0;

    public CustomPaywallContent(CustomPaywallFragment customPaywallFragment, int i) {
        this.variant = i;
        this.this$0 = customPaywallFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomPaywallFragment customPaywallFragment;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The second argument is the changed-flags int. When its bits under mask 11 equal
                // 2 and the composer is skipping, the group is skipped. For example, 2 and 6 both
                // give 2 and may skip, while 3 gives 3 and always recomposes.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                customPaywallFragment = this.this$0;
                SubscriptionContainerKt.SubscriptionContainer(customPaywallFragment, (PaywallViewModel) customPaywallFragment.paywallViewModel.getValue(), 0.0f, new CustomPaywallActions(customPaywallFragment, 2), composer, 72);
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                customPaywallFragment = this.this$0;
                // Wraps a new variant-0 instance under a fixed key as the themed content, so only
                // variant 0 is ever nested here.
                ThemeKt.ThemedContentWithBackground(false, ComposableLambdaFactory.composableLambda(963755821, new CustomPaywallContent(customPaywallFragment, 0), composer), composer, 48);
                return Unit.INSTANCE;
        }
    }
}

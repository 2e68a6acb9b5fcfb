package app.paywall2;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment;

import app.theme.ThemeKt;
import runtime.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import freetrial.AppContextProvider;

public final class PayWallFreeTrialContent implements Function2 {
    public final int variant;
    public final PayWallFreeTrialFragment this$0;

    public PayWallFreeTrialContent(PayWallFreeTrialFragment payWallFreeTrialFragment, int i) {
        this.variant = i;
        this.this$0 = payWallFreeTrialFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PayWallFreeTrialFragment payWallFreeTrialFragment;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                payWallFreeTrialFragment = this.this$0;
                AppContextProvider.FreeTrialScreen(payWallFreeTrialFragment.getCallbackHelper(), payWallFreeTrialFragment.requireActivity(), composer, 64);
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                payWallFreeTrialFragment = this.this$0;
                ThemeKt.ThemedContentWithBackground(false, ComposableLambdaFactory.composableLambda(-1709769218, new PayWallFreeTrialContent(payWallFreeTrialFragment, 0), composer), composer, 48);
                return Unit.INSTANCE;
        }
    }
}

/*
 * An empty composable body: each kind does nothing except skip its group when Compose reports no
 * change. Two shared instances, one per kind, are built once at class load.
 */
package app.ui.compose2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class ComposeCallbackFunction implements Function2 {
    /**
     * Shared instances read by the lambda cache classes; kind 1 behaves exactly like kind 0.
     */
    public static final ComposeCallbackFunction ONE_INSTANCE;
    public static final ComposeCallbackFunction ZERO_INSTANCE;
    public final int kind;

    public ComposeCallbackFunction(int i) {
        this.kind = i;
    }

@Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
        case 0:
        {
            Composer composer = (Composer) obj;
            int iIntValue = ((Number) obj2).intValue();
            // Empty content: only skips the group when nothing changed
            if ((iIntValue & 11) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
        }
        default:
        {
            Composer composer2 = (Composer) obj;
            int iIntValue2 = ((Number) obj2).intValue();
            // Masking with 11 keeps bits 0, 1 and 3, so 2 passes (2 & 11 = 2) while 3 or 10 does
            // not; only a passing value can lead to a skip.
            if ((iIntValue2 & 11) == 2) {
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}

static {
    ZERO_INSTANCE = new ComposeCallbackFunction(0);
    ONE_INSTANCE = new ComposeCallbackFunction(1);
}
}

/*
 * A composable lambda holding one Boolean. Indexes 0, 1 and 2 pass it to
 * CheckInScreenKt.CheckInScreen, and any other index passes it to AppUtilsKt.animateFadeVisibility
 * instead.
 */
package app.calendar;

import app.chat.ui.AppUtilsKt;
import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {

    public final int index;

    public final boolean enabled;

    public ToggleLambda(boolean enabled, int changed, int index) {
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        // The Composer cast and the Integer check run before the switch, so a bad argument fails
        // for every index.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        switch (index) {
            case 0:
                // The flags are the constant updateChangedFlags(1), independent of the instance;
                // the same value is recomputed in each branch.
                int changed = ComposeUtils.updateChangedFlags(1);
                boolean b = this.enabled;
                CheckInScreenKt.CheckInScreen(b, composer, changed);
                return Unit.INSTANCE;
            case 1:
                changed = ComposeUtils.updateChangedFlags(1);
                b = this.enabled;
                CheckInScreenKt.CheckInScreen(b, composer, changed);
                return Unit.INSTANCE;
            case 2:
                changed = ComposeUtils.updateChangedFlags(1);
                b = this.enabled;
                CheckInScreenKt.CheckInScreen(b, composer, changed);
                return Unit.INSTANCE;
            // Reached for 3 and above and for negative indexes such as -1.
            default:
                changed = ComposeUtils.updateChangedFlags(1);
                b = this.enabled;
                AppUtilsKt.animateFadeVisibility(b, composer, changed);
                return Unit.INSTANCE;
        }
    }
}

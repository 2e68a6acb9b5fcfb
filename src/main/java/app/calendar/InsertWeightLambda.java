/*
 * A composable lambda that stores the inputs of CheckInScreenKt.AdvanceProgressBanner and replays
 * them when Compose invokes it with a Composer and an Integer. Every branch of invoke makes the
 * same call. It passes the stored response, the four callbacks onDismiss, onSkip, onRetry and
 * onContinue, the user, the given composer, flags derived from changed, and changed2 as stored.
 * index only chooses which branch runs, so an edit to one branch affects only instances built with
 * that index.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.InsertWeightResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InsertWeightLambda implements Function2 {

    /**
     * Selects the switch branch in invoke: 0 to 4 each have their own case, and any other value,
     * including negatives, falls to default.
     */
    public final int index;

    public final InsertWeightResponse response;

    public final Function0 onDismiss;

    public final Function0 onSkip;

    public final Function0 onRetry;

    public final Function0 onContinue;

    public final User user;

    /**
     * Bit 0 is set on this value before each call; for example, a stored 6 is passed to
     * updateChangedFlags as 7.
     */
    public final int changed;

    /**
     * Passed through to the banner untouched, unlike changed.
     */
    public final int changed2;

    /**
     * index comes last in the parameter list but is stored first, and it is never forwarded to the
     * banner.
     */
    public InsertWeightLambda(InsertWeightResponse response, Function0 onDismiss, Function0 onSkip,
                       Function0 onRetry, Function0 onContinue, User user, int changed, int changed2, int index) {
        this.index = index;
        this.response = response;
        this.onDismiss = onDismiss;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.onContinue = onContinue;
        this.user = user;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
            case 0:
                // p1 must be a Composer and p2 a non-null Integer; the unboxed value is discarded.
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                // OR with 1 forces bit 0 on, so a stored 0 yields 1 and a stored 1 stays 1.
                int updateChangedFlags4 = ComposeUtils.updateChangedFlags(this.changed | 1);
                CheckInScreenKt.AdvanceProgressBanner(this.response, onDismiss, this.onSkip, this.onRetry, this.onContinue, this.user, composer4, updateChangedFlags4, changed2);
                return Unit.INSTANCE;

            case 1:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags3 = ComposeUtils.updateChangedFlags(this.changed | 1);
                CheckInScreenKt.AdvanceProgressBanner(this.response, this.onDismiss, this.onSkip, this.onRetry, this.onContinue, this.user, composer3, updateChangedFlags3, changed2);
                return Unit.INSTANCE;

            case 2:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
                CheckInScreenKt.AdvanceProgressBanner(this.response, this.onDismiss, this.onSkip, this.onRetry, this.onContinue, this.user, composer, updateChangedFlags, changed2);
                return Unit.INSTANCE;

            case 3:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                CheckInScreenKt.AdvanceProgressBanner(this.response, this.onDismiss, this.onSkip, this.onRetry, this.onContinue, this.user, composer2, updateChangedFlags2, changed2);
                return Unit.INSTANCE;

            case 4:
                Composer composer1 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags52 = ComposeUtils.updateChangedFlags(this.changed | 1);
                CheckInScreenKt.AdvanceProgressBanner(this.response, this.onDismiss, this.onSkip, this.onRetry, this.onContinue, this.user, composer1, updateChangedFlags52, changed2);
                return Unit.INSTANCE;

            default:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags6 = ComposeUtils.updateChangedFlags(this.changed | 1);
                CheckInScreenKt.AdvanceProgressBanner(this.response, this.onDismiss, this.onSkip, this.onRetry, this.onContinue, this.user, composer6, updateChangedFlags6, changed2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * A composable lambda that captures the arguments for CheckInScreenKt.CheckInContent and calls it
 * when Compose invokes the lambda with a Composer. Every branch of invoke forwards callback,
 * pagerState, dates and the five Function0 callbacks in the same order. Each also passes the
 * composer and flags from updateChangedFlags(513), so the outcome does not depend on index.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.foundation.pager.PagerState;

public final class ProgressContentLambda implements Function2 {

    /**
     * Picks the invoke branch: 0, 1, or default for anything else.
     */
    public final int index;

    public final Function1 callback;

    public final PagerState pagerState;

    public final List dates;

    public final Function0 onBack;

    public final Function0 onNext;

    public final Function0 onPrevious;

    public final Function0 onToday;

    public final Function0 onCancel;

    /**
     * Every field is final and assigned exactly once here, so one instance replays the same
     * references on each invocation.
     */
    public ProgressContentLambda(Function1 callback, PagerState pagerState, List dates, Function0 onBack, Function0 onNext, Function0 onPrevious, Function0 onToday, Function0 onCancel, int changed, int index) {
        this.index = index;
        this.callback = callback;
        this.pagerState = pagerState;
        this.dates = dates;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onToday = onToday;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (index) {
            case 0:
                // p1 must be a Composer; the cast of p2 throws ClassCastException for a
                // non-Integer, and getClass() throws NullPointerException for null.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // 513 has bits 0 and 9 set (512 + 1); the same constant is used in every branch.
                int changed = ComposeUtils.updateChangedFlags(513);
                Function1 callback = this.callback;
                PagerState pagerState = this.pagerState;
                Function0 onToday = this.onToday;
                Function0 onCancel = this.onCancel;
                // The argument order must match CheckInContent's parameters; the five Function0
                // values share a type, so a swap would compile but wire the wrong actions.
                CheckInScreenKt.CheckInContent(callback, pagerState, dates,
                        onBack, onNext, onPrevious,
                        onToday, onCancel, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) p1;
                ((Integer) p2).getClass();
                int changed1 = ComposeUtils.updateChangedFlags(513);
                Function1 callbackOnBoarding = this.callback;
                PagerState pagerStateOnBoarding = this.pagerState;
                Function0 onTodayOnBoarding = this.onToday;
                Function0 onCancelOnBoarding = this.onCancel;
                CheckInScreenKt.CheckInContent(callbackOnBoarding, pagerStateOnBoarding, dates,
                        onBack, onNext, onPrevious,
                        onTodayOnBoarding, onCancelOnBoarding, composer1, changed1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int changed2 = ComposeUtils.updateChangedFlags(513);
                Function1 callbackDefault = this.callback;
                Function0 onTodayDefault = this.onToday;
                Function0 onCancelDefault = this.onCancel;
                CheckInScreenKt.CheckInContent(callbackDefault, this.pagerState, dates,
                        onBack, onNext, onPrevious,
                        onTodayDefault, onCancelDefault, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}

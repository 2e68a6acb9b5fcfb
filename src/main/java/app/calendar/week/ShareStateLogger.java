/*
 * Coroutine body that writes one debug log line under the tag SharePlanScreen_State with the share
 * view's scale, rotation and offset values. The five values are fixed at construction, so each
 * line shows the state as it was when this effect was created, not when it runs. create ignores
 * its scope.
 */
package app.calendar.week;

import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ShareStateLogger extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final float $baseScaleToFit;
    public final float $currentAnimatedScaleFactor;
    public final float $finalScale;
    public final float $rotation;
    public final long $offset;

    public ShareStateLogger(float baseScale, float currentScale, float finalScale, float rotation, long offset, Continuation cont) {
        super(2, cont);
        this.$baseScaleToFit = baseScale;
        this.$currentAnimatedScaleFactor = currentScale;
        this.$finalScale = finalScale;
        this.$rotation = rotation;
        this.$offset = offset;
    }

    @Override
    public final Continuation create(Object scope, Continuation<?> cont) {
        ShareStateLogger logger = new ShareStateLogger($baseScaleToFit,
                $currentAnimatedScaleFactor, $finalScale, $rotation, $offset, cont);
        return logger;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((ShareStateLogger) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(result);
        // The long offset is turned into text by n1.OffsetNames.k rather than printed as a number.
        String offset = n1.OffsetNames.k($offset);
        // Example: base 1.0, current 0.5, final 0.5 and rotation 90.0 give "State Update:
        // baseScaleToFit: 1.0, currentAnimatedScaleFactor: 0.5, finalScale: 0.5, rotation (deg):
        // 90.0, offset: " followed by the offset text.
        Object[] args = new Object[]{
                "SharePlanScreen_State",
                "State Update: baseScaleToFit: " + $baseScaleToFit + ", currentAnimatedScaleFactor: "
                        + $currentAnimatedScaleFactor + ", finalScale: " + $finalScale
                        + ", rotation (deg): " + $rotation + ", offset: " + offset
        };
        Log.d((String) args[0], (String) args[1]);
        return Unit.INSTANCE;
    }
}

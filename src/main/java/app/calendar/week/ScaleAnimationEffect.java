/*
 * Coroutine body that recomputes an image height and, when an Animatable has drifted from it,
 * hands off an animation toward it. The height comes from PlanComposables2Kt.computeImageHeight
 * using the captured padding, whoScanned value, image Uri and current scale, and is written to
 * $dateFontSize. The Animatable's target and current values are then compared with it, and on a
 * gap a ScrollOffsetAnimation is passed to wl.D_2.B in the captured scope.
 */
package app.calendar.week;

import android.net.Uri;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import model.NamedSerializable;

public final class ScaleAnimationEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $paddingBottomPx;
    public final int $whoScanned;
    public final Uri $initialImageUri;
    public final androidx.compose.runtime.MutableState $imageScaleState;
    public final androidx.compose.animation.core.Animatable $widthState;
    public final CoroutineScope $averageMacrosJob;
    public final androidx.compose.runtime.MutableFloatState $dateFontSize;

    public ScaleAnimationEffect(int paddingBottomPx, int whoScanned, Uri uri, androidx.compose.runtime.MutableState scaleState, androidx.compose.animation.core.Animatable animatable, CoroutineScope scope, androidx.compose.runtime.MutableFloatState dateFontSize, Continuation cont) {
        super(2, cont);
        this.$paddingBottomPx = paddingBottomPx;
        this.$whoScanned = whoScanned;
        this.$initialImageUri = uri;
        this.$imageScaleState = scaleState;
        this.$widthState = animatable;
        this.$averageMacrosJob = scope;
        this.$dateFontSize = dateFontSize;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> cont) {
        return new ScaleAnimationEffect($paddingBottomPx, $whoScanned,
                $initialImageUri, $imageScaleState, $widthState, $averageMacrosJob, $dateFontSize, cont);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((ScaleAnimationEffect) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(result);
        // A null scale state passes a null scale; otherwise the value must be a NamedSerializable
        // or the cast fails.
        NamedSerializable scale = $imageScaleState != null ? (NamedSerializable) $imageScaleState.getValue() : null;
        float expectedHeight = PlanComposables2Kt.computeImageHeight(this.$paddingBottomPx, this.$whoScanned, this.$initialImageUri, scale);
        // This is written before the comparison below, which reads the expected height back from
        // this state.
        this.$dateFontSize.setFloatValue(expectedHeight);
        // Example: a target and a value of 200.0 against an expected 200.05 differ by 0.05, so
        // nothing is handed off, while an expected 240.0 gives a gap of 40.0 and the animation
        // goes to wl.D_2.B.
        androidx.compose.animation.core.Animatable animation = this.$widthState;
        // Animate only when the current or target value is off from the expected height
        if (Math.abs(((Number) animation.getTargetValue()).floatValue() - this.$dateFontSize.getFloatValue()) > 0.1f
                || Math.abs(((Number) animation.getValue()).floatValue() - this.$dateFontSize.getFloatValue()) > 0.1f) {
            ScrollOffsetAnimation scrollOffsetAnimation = new ScrollOffsetAnimation(animation,
                    this.$dateFontSize, null);
            // Uses the scope captured at construction, not the one passed to create.
            wl.D_2.B(this.$averageMacrosJob, null, scrollOffsetAnimation, 3);
        }
        return Unit.INSTANCE;
    }
}

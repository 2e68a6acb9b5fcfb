/*
 * Compares an Animatable's current value with a threshold and, depending on the result, passes one
 * of two child coroutines to wl.D_2.B. Kind 0 chooses between WidthAnimationCoroutine and
 * ResetAnimationCoroutine from this package. Any other kind chooses between ItemWidthCoroutine and
 * OffsetValueCoroutine from the recipe detail package. invoke takes a scope, a number and a
 * continuation, builds a fresh instance with the same fields, stores the scope on it and runs its
 * body once, returning Unit.
 */
package app.calendar.week;

import app.recipe.detail.ItemWidthCoroutine;
import app.recipe.detail.OffsetValueCoroutine;

public final class ThresholdCheckEffect extends Vj.i_2 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which pair of coroutines is launched.
    public final int kind;
    public final androidx.compose.animation.core.Animatable ratioFlow;
    /**
     * Typed as CoroutineScope, so invoke casts before storing it. It stays null until invoke sets
     * it.
     */
    public kotlinx.coroutines.CoroutineScope scope;
    public final double threshold;
    public final androidx.compose.runtime.MutableFloatState stateHolder;
    public final androidx.compose.runtime.MutableState bitmapState;

    /**
     * kind comes last. Any nonzero value goes down the default branches, the same as 1.
     */
    public ThresholdCheckEffect(androidx.compose.animation.core.Animatable animatable, double d, androidx.compose.runtime.MutableFloatState animatedFloat, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.ratioFlow = animatable;
        this.threshold = d;
        this.stateHolder = animatedFloat;
        this.bitmapState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).floatValue();
        // Each branch copies every field into the new instance. The default branch fixes kind to
        // 1, so a kind of, say, 5 produces a copy whose kind is 1, and invokeSuspend handles that
        // in its default branch just as it would 5.
        switch (this.kind) {
            case 0:
                ThresholdCheckEffect thresholdCheckEffect = new ThresholdCheckEffect(this.ratioFlow, this.threshold, this.stateHolder, this.bitmapState, (kotlin.coroutines.Continuation) obj3, 0);
                thresholdCheckEffect.scope = (kotlinx.coroutines.CoroutineScope) obj;
                return thresholdCheckEffect.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                ThresholdCheckEffect thresholdCheckEffect2 = new ThresholdCheckEffect(this.ratioFlow, this.threshold, this.stateHolder, this.bitmapState, (kotlin.coroutines.Continuation) obj3, 1);
                thresholdCheckEffect2.scope = (kotlinx.coroutines.CoroutineScope) obj;
                return thresholdCheckEffect2.invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableFloatState stateHolder = this.stateHolder;
        androidx.compose.runtime.MutableState bitmapState = this.bitmapState;
        double d = this.threshold;
        androidx.compose.animation.core.Animatable ratioFlow = this.ratioFlow;
        switch (this.kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                G.n_2.Y(obj);
                kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
                // Below the threshold the width is animated, otherwise it is reset.
                if (((Number) ratioFlow.getValue()).floatValue() < d) {
                    // The test is strict and widens the float to double. With a threshold of 0.5,
                    // a value of 0.3 takes this branch, while 0.5 or above goes to
                    // ResetAnimationCoroutine.
                    wl.D_2.B(coroutineScope, null, new WidthAnimationCoroutine(ratioFlow, stateHolder, bitmapState, null), 3);
                    break;
                } else {
                    wl.D_2.B(coroutineScope, null, new ResetAnimationCoroutine(ratioFlow, null), 3);
                    break;
                }
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                G.n_2.Y(obj);
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.scope;
                // Same strict test as kind 0, so a value equal to the threshold goes to
                // OffsetValueCoroutine.
                if (((Number) ratioFlow.getValue()).floatValue() < d) {
                    // ItemWidthCoroutine receives the same three arguments that
                    // WidthAnimationCoroutine gets under kind 0.
                    wl.D_2.B(coroutineScope2, null, new ItemWidthCoroutine(ratioFlow, stateHolder, bitmapState, null), 3);
                    break;
                } else {
                    wl.D_2.B(coroutineScope2, null, new OffsetValueCoroutine(ratioFlow, null), 3);
                    break;
                }
        }
        // Both kinds return Unit after handing off exactly one child, without waiting for it.
        return unit;
    }
}

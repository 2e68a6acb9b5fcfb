// Name the minifier left for foundation's AnchoredDraggableKt (package androidx.compose.foundation.gestures),
// for the one static the tree calls through it: g is AnchoredDraggableState.animateToWithDecay(targetValue,
// velocity, snapAnimationSpec, decayAnimationSpec) in compiled form, whose frame app/flow2/GestureContinuation.kt
// keeps (the remaining velocity as a FloatRef, the velocity as a float).
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import kotlin.coroutines.Continuation;

public final class a_2 {
    private a_2() {
    }

    public static <T> Object g(AnchoredDraggableState<T> state, T targetValue, float velocity,
            AnimationSpec<Float> snapAnimationSpec, DecayAnimationSpec<Float> decayAnimationSpec,
            Continuation<? super Float> continuation) {
        return AnchoredDraggableKt.animateToWithDecay(state, targetValue, velocity, snapAnimationSpec,
                decayAnimationSpec, continuation);
    }
}

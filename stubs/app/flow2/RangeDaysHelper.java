// The suspend function whose frame app/flow2/RefContinuation.kt keeps (its FloatRef is the value
// scrolled so far): foundation's public ScrollableState.animateScrollBy(value, animationSpec), in the
// compiled form the frame calls (the state, the value, the spec, the continuation).
package app.flow2;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import androidx.compose.foundation.gestures.ScrollableState;
import kotlin.coroutines.Continuation;

public final class RangeDaysHelper {
    private RangeDaysHelper() {
    }

    public static Object animateBy(ScrollableState state, float value, AnimationSpec<Float> animationSpec, Continuation<? super Float> continuation) {
        return ScrollExtensionsKt.animateScrollBy(state, value, animationSpec, continuation);
    }
}

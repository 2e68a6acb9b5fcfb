// The suspend function whose frame app/flow2/SuspendContinuation.kt keeps (its ObjectRef is the result
// found so far): foundation's AwaitPointerEventScope.waitForLongPress(pass), in the compiled form the
// frame calls (the scope, the pass, the continuation).
package app.flow2;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

public final class PressGestureHelper {
    private PressGestureHelper() {
    }

    public static Object awaitPress(AwaitPointerEventScope scope, PointerEventPass pass, Continuation continuation) {
        return TapGestureDetectorKt.waitForLongPress(scope, pass, continuation);
    }
}

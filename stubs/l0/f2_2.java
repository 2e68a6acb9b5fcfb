// Compose foundation's tap-gesture detector (TapGestureDetectorKt) under the name the minifier left (l0.f2_2),
// for the Java callers that call it in its compiled form: f(scope, onDoubleTap, onLongPress, onPress, onTap,
// continuation, mask) is detectTapGestures with the default-argument mask (bits 0-3: a set bit takes that
// argument's default - no double tap, no long press, a press handler that does nothing, no tap); it hands on to
// the library's detectTapGestures (javac can't call the synthetic $default form). e(scope, continuation,
// onDoubleTap, onLongPress, onTap, onPress) is detectTapGestures with every handler given, in the minifier's order.
package l0;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class f2_2 {
    /** The library's default press handler: does nothing. */
    private static final Function3<Object, Object, Object, Object> NO_PRESS = (scope, offset, continuation) -> Unit.INSTANCE;

    private f2_2() {
    }

    @SuppressWarnings("unchecked")
    public static Object f(PointerInputScope scope, Function1 onDoubleTap, Function1 onLongPress, Function3 onPress,
            Function1 onTap, Continuation continuation, int mask) {
        if ((mask & 1) != 0) onDoubleTap = null;
        if ((mask & 2) != 0) onLongPress = null;
        if ((mask & 4) != 0) onPress = NO_PRESS;
        if ((mask & 8) != 0) onTap = null;
        return TapGestureDetectorKt.detectTapGestures(scope, onDoubleTap, onLongPress, onPress, onTap, continuation);
    }

    public static Object e(PointerInputScope scope, Continuation continuation, Function1 onDoubleTap, Function1 onLongPress,
            Function1 onTap, Function3 onPress) {
        return TapGestureDetectorKt.detectTapGestures(scope, onDoubleTap, onLongPress, onPress, onTap, continuation);
    }
}

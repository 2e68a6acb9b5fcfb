// Compose foundation's gesture detectors under the name the minifier left (app.flow2.GestureDetectors), for the
// Java callers that call them in compiled form: detectTapGestures(scope, onDoubleTap, onLongPress, onPress, onTap,
// continuation, mask) is TapGestureDetectorKt.detectTapGestures with its default-argument mask, handed on to
// l0.f2_2 (the same detector under its other minified name).
package app.flow2;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GestureDetectors {
    private GestureDetectors() {
    }

    public static Object detectTapGestures(PointerInputScope scope, Function1 onDoubleTap, Function1 onLongPress,
            Function3 onPress, Function1 onTap, Continuation continuation, int mask) {
        return l0.f2_2.f(scope, onDoubleTap, onLongPress, onPress, onTap, continuation, mask);
    }
}

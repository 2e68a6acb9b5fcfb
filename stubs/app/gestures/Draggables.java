// Readable name the decompiled Compose code gives to foundation's draggable modifier and its state
// (package app.gestures), in the compiled form the week screens call. draggable's last argument is
// the $default mask of the arguments left at their default (4 enabled, 8 interactionSource,
// 16 startDragImmediately, 32 onDragStarted, 128 reverseDirection); onDragStarted is never passed,
// so it is the library's default, a start that does nothing.
package app.gestures;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class Draggables {
    private Draggables() {
    }

    public static Modifier draggable(Modifier modifier, DraggableState state, Orientation orientation, boolean enabled,
                                     MutableInteractionSource interactionSource, boolean startDragImmediately,
                                     Function3 onDragStopped, boolean reverseDirection, int defaults) {
        Function3 onDragStarted = (scope, offset, continuation) -> Unit.INSTANCE;
        return DraggableKt.draggable(modifier, state, orientation,
                (defaults & 4) != 0 || enabled,
                (defaults & 8) != 0 ? null : interactionSource,
                (defaults & 16) == 0 && startDragImmediately,
                onDragStarted,
                onDragStopped,
                (defaults & 128) == 0 && reverseDirection);
    }

    /** rememberDraggableState(onDelta), with no $changed bits of the caller's own. */
    public static DraggableState rememberDraggableState(Function1<? super Float, Unit> onDelta, Composer composer) {
        return DraggableKt.rememberDraggableState(onDelta, composer, 0);
    }
}

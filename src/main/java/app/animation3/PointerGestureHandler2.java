/*
 * Pointer input handler that hands its scope to GestureDetector.detectDragAndTap with two
 * callbacks built from the same animatables, state, coroutine scope, params and index. The variant
 * is forwarded to both callbacks, and that is the only difference between the two branches. Once
 * detection returns normally the result becomes Unit, while the suspension marker is passed up so
 * that the pointer coroutine suspends instead of finishing.
 */
package app.animation3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import androidx.compose.ui.input.pointer.PointerInputScope;
import app.flow2.GestureDetector;
import androidx.compose.runtime.MutableState;
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;

public final class PointerGestureHandler2 implements PointerInputEventHandler {
    public final int variant;
    public final Animatable primaryAnimatable;
    public final Animatable secondaryAnimatable;
    public final MutableState state;
    public final CoroutineScope scope;
    public final ComposeParams params;
    /**
     * Passed only to the first callback, together with state and params.
     */
    public final int index;

    public PointerGestureHandler2(Animatable primaryAnimatable, Animatable secondaryAnimatable, MutableState mutableState, CoroutineScope coroutineScope, ComposeParams composeParams, int index, int variant) {
        this.variant = variant;
        this.primaryAnimatable = primaryAnimatable;
        this.secondaryAnimatable = secondaryAnimatable;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.params = composeParams;
        this.index = index;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // New callback objects are built every time invoke runs. GestureStateAction takes
                // the secondary animatable before the primary one, the reverse of
                // ScrollToTopAction.
                Object detectResult = GestureDetector.detectDragAndTap(pointerInputScope, new ScrollToTopAction(this.primaryAnimatable, this.secondaryAnimatable, this.state, this.scope, this.params, this.index, 0), new GestureStateAction(this.scope, this.secondaryAnimatable, this.primaryAnimatable, 0), continuation);
                return detectResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : detectResult;
            }
            default: {
                Object detectResult = GestureDetector.detectDragAndTap(pointerInputScope, new ScrollToTopAction(this.primaryAnimatable, this.secondaryAnimatable, this.state, this.scope, this.params, this.index, 1), new GestureStateAction(this.scope, this.secondaryAnimatable, this.primaryAnimatable, 1), continuation);
                return detectResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : detectResult;
            }
        }
    }
}

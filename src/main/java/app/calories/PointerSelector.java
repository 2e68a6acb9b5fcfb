/*
 * A pointer-input handler that calls l0.f2_2.f with the scope, three null arguments, a
 * PlanActionHandler over the stored ComposeParams, the continuation, and 7 last. The selector
 * chosen at construction fixes the PlanActionHandler variant: 0 gives 7, 1 gives 8, 2 gives 11,
 * and any other value gives 12.
 */
package app.calories;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.compose2.PlanActionHandler;
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerSelector implements PointerInputEventHandler {
    public final int switching_field;
    public final ComposeParams params;

    public PointerSelector(ComposeParams composeParams, int i) {
        switching_field = i;
        params = composeParams;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation2) {
        switch (switching_field) {
            case 0:
                Object detectGesturesWithDefaults = l0.f2_2.f(pointerInputScope, null, null, null, new PlanActionHandler(params, 7), continuation2, 7);
                // A COROUTINE_SUSPENDED result is passed back as is, so the suspension reaches the
                // caller; otherwise the handler completes with Unit. Each branch repeats this
                // check.
                if (detectGesturesWithDefaults == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return detectGesturesWithDefaults;
                }
                return Unit.INSTANCE;
            case 1:
                Object detectGesturesWithDefaults2 = l0.f2_2.f(pointerInputScope, null, null, null, new PlanActionHandler(params, 8), continuation2, 7);
                if (detectGesturesWithDefaults2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return detectGesturesWithDefaults2;
                }
                return Unit.INSTANCE;
            case 2:
                Object detectGesturesWithDefaults3 = l0.f2_2.f(pointerInputScope, null, null, null, new PlanActionHandler(params, 11), continuation2, 7);
                if (detectGesturesWithDefaults3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return detectGesturesWithDefaults3;
                }
                return Unit.INSTANCE;
            // Covers 3 and every other value, including negatives. For example, new
            // PointerSelector(params, 5) builds PlanActionHandler(params, 12).
            default:
                Object detectGesturesWithDefaults4 = l0.f2_2.f(pointerInputScope, null, null, null, new PlanActionHandler(params, 12), continuation2, 7);
                if (detectGesturesWithDefaults4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return detectGesturesWithDefaults4;
                }
                return Unit.INSTANCE;
        }
    }
}

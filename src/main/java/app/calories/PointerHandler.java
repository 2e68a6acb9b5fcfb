/*
 * Two shared pointer-input handlers that differ only in the ActionHandler and PointerLambda
 * selectors they pass to l0.f2_2.e, along with the scope and continuation. INSTANCE uses
 * ActionHandler 5, 6, 7 and PointerLambda variant 1; SECOND_INSTANCE uses 8, 6, 9 and variant 2.
 */
package app.calories;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.actions.ActionHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lambdas.PointerLambda;

public final class PointerHandler implements PointerInputEventHandler {
    /**
     * Both instances are created once at class load. A new PointerHandler(i) with any i other than
     * 0 behaves like SECOND_INSTANCE.
     */
    public static final PointerHandler INSTANCE = new PointerHandler(0);
    public static final PointerHandler SECOND_INSTANCE = new PointerHandler(1);
    public final int switching_field;

    public PointerHandler(int i) {
        switching_field = i;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation2) {
        switch (switching_field) {
            case 0:
                ActionHandler actionHandler = new ActionHandler(5);
                ActionHandler actionHandler2 = new ActionHandler(6);
                PointerLambda pointerLambda = new PointerLambda(3, null, 1);
                Object throwInterceptedException = l0.f2_2.e(pointerInputScope, continuation2, actionHandler, actionHandler2, new ActionHandler(7), pointerLambda);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too; any other
                // result ends the handler with Unit.
                if (throwInterceptedException == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return throwInterceptedException;
                }
                return Unit.INSTANCE;
            default:
                ActionHandler actionHandler3 = new ActionHandler(8);
                ActionHandler actionHandler4 = new ActionHandler(6);
                PointerLambda pointerLambda2 = new PointerLambda(3, null, 2);
                Object throwInterceptedException2 = l0.f2_2.e(pointerInputScope, continuation2, actionHandler3, actionHandler4, new ActionHandler(9), pointerLambda2);
                if (throwInterceptedException2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return throwInterceptedException2;
                }
                return Unit.INSTANCE;
        }
    }
}

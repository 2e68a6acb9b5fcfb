/*
 * Stateless shared pointer handler that runs tap detection with MealActionHandler.TAP as the tap
 * action and the other handler slots null. A suspended result is passed up, and any finished
 * result is reported as Unit.
 */
package app.databasetab;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.flow2.GestureDetectors;

public final class TapGestureHandler implements PointerInputEventHandler {
    public static final app.databasetab.TapGestureHandler INSTANCE = new app.databasetab.TapGestureHandler();

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        Object result = GestureDetectors.detectTapGestures(scope, null, null, null, MealActionHandler.TAP, continuation, 7);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}

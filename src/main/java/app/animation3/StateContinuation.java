/*
 * Holds the locals of a suspended PointerGestureHandler call across suspension: the pointer scope,
 * a spilled handler, the result and the label.
 */
package app.animation3;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import coroutine3.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public PointerGestureHandler spilledHandler;
    public PointerInputScope scope;
    public Object result;
    public int label;
    public final PointerGestureHandler handler;

    public StateContinuation(PointerGestureHandler pointerGestureHandler, Continuation continuation) {
        super(continuation);
        this.handler = pointerGestureHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells handler.invoke that it is being resumed, so it picks up at
        // the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.handler.invoke(null, this);
    }
}

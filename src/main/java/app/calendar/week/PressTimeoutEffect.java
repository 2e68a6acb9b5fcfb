package app.calendar.week;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that copies the outcome of a press into three other states. It finishes without
 * ever suspending.
 */
public final class PressTimeoutEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final T0.b0_2 $pressedMillis;
    public final T0.b0_2 $timeoutIndicator;
    public final T0.b0_2 $widthState;
    public final T0.b0_2 $imageScaleState;

    public PressTimeoutEffect(T0.b0_2 pressed, T0.b0_2 timeout, T0.b0_2 width, T0.b0_2 scale, Continuation cont) {
        super(2, cont);
        this.$pressedMillis = pressed;
        this.$timeoutIndicator = timeout;
        this.$widthState = width;
        this.$imageScaleState = scale;
    }

    @Override
    public final Continuation create(Object scope, Continuation<?> cont) {
        return new PressTimeoutEffect($pressedMillis, $timeoutIndicator, $widthState, $imageScaleState, cont);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((PressTimeoutEffect) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(result);
        // Despite its name, this state must hold a Boolean, or the cast throws.
        Boolean pressed = (Boolean) $pressedMillis.getValue();
        // Nothing is reset when the flag is false. The three states keep whatever values they had.
        if (pressed.booleanValue()) {
            System.out.println((Object) "Pressed for more than 1000 seconds!");
            $timeoutIndicator.setValue(Boolean.TRUE);
            ShareTemplateScreen.setFlag($widthState, false);
            $imageScaleState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that, if the press state holds true, prints a console message and moves the share
 * screen into its timed-out state: the timeout indicator and the image scale state become true,
 * and ShareTemplateScreen.setFlag is called with false on the width state. When the press state is
 * false nothing changes. create ignores its scope and copies the four states into a new instance.
 */
package app.calendar.week;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class PressTimeoutEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $pressedMillis;
    public final androidx.compose.runtime.MutableState $timeoutIndicator;
    public final androidx.compose.runtime.MutableState $widthState;
    public final androidx.compose.runtime.MutableState $imageScaleState;

    public PressTimeoutEffect(androidx.compose.runtime.MutableState pressed, androidx.compose.runtime.MutableState timeout, androidx.compose.runtime.MutableState width, androidx.compose.runtime.MutableState scale, Continuation cont) {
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
        // $pressedMillis is read as a Boolean, so a null or non-Boolean value throws here.
        Boolean pressed = (Boolean) $pressedMillis.getValue();
        if (pressed.booleanValue()) {
            System.out.println((Object) "Pressed for more than 1000 seconds!");
            $timeoutIndicator.setValue(Boolean.TRUE);
            ShareTemplateScreen.setFlag($widthState, false);
            $imageScaleState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

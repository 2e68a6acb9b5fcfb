/*
 * Coroutine body whose only work is to rethrow a failed resume result. On success it returns Unit
 * at once, without suspending. The modifier, click callback, text state, title and dismiss
 * callback are held so that create can pass them into each new instance.
 */
package zalretec;

import kotlin.Unit;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Significado en el contexto:
 * <p>
 * Corrutina que solo comprueba el resultado recibido y no hace más trabajo.
 */
public final class ZalreTecSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Modifier $modifier;

    public final Function1 $onClick;

    public final TextFieldValue $state;

    public final String $title;

    public final Function0 $onDismiss;

    public ZalreTecSuspendLambda(Modifier modifier, Function1 onClick, TextFieldValue state, String title, Function0 onDismiss, Continuation completion) {
        super(2, completion);
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$state = state;
        this.$title = title;
        this.$onDismiss = onDismiss;
    }

    /**
     * Builds a new instance with all five captured values and the given continuation; the value
     * argument is not stored.
     */
    public final Continuation create(Object value, Continuation continuation) {
        return new ZalreTecSuspendLambda($modifier, $onClick, $state, $title, $onDismiss, continuation);
    }

    /**
     * Casts scope to CoroutineScope and continuation to Continuation, which throws
     * ClassCastException on other types, then runs the fresh instance with Unit as its result.
     */
    public final Object invoke(Object scope, Object continuation) {
        return ((ZalreTecSuspendLambda) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}

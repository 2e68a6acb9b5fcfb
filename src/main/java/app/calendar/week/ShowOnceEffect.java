/*
 * Coroutine body that sets the captured show-dialog MutableState to true each time it runs and
 * returns Unit without suspending; it never writes false. create ignores its scope and builds a
 * copy around the same state object, and invoke runs that copy at once.
 */
package app.calendar.week;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ShowOnceEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $showShareAsTemplateDialog$delegate;

    public ShowOnceEffect(androidx.compose.runtime.MutableState state, Continuation cont) {
        super(2, cont);
        this.$showShareAsTemplateDialog$delegate = state;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> cont) {
        return new ShowOnceEffect(this.$showShareAsTemplateDialog$delegate, cont);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((ShowOnceEffect) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(result);
        // Writing true again when the state already holds true leaves the value as it was.
        this.$showShareAsTemplateDialog$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

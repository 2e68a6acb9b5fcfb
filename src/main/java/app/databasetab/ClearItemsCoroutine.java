/*
 * Coroutine body that empties a shared list and then records in scrolledState whether the lazy
 * list shows its first visible item with an offset. create copies the list, list state and both
 * MutableStates into a new instance. invoke builds one and runs the body directly with Unit.
 * auxiliaryState is carried through create but is not read by the body.
 */
package app.databasetab;

import java.util.List;

public final class ClearItemsCoroutine extends coroutine3.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List items;

    public final androidx.compose.foundation.lazy.LazyListState listState;

    public final androidx.compose.runtime.MutableState auxiliaryState;

    public final androidx.compose.runtime.MutableState scrolledState;

    public ClearItemsCoroutine(List items, androidx.compose.foundation.lazy.LazyListState listState, androidx.compose.runtime.MutableState auxiliaryState, androidx.compose.runtime.MutableState scrolledState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.items = items;
        this.listState = listState;
        this.auxiliaryState = auxiliaryState;
        this.scrolledState = scrolledState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new app.databasetab.ClearItemsCoroutine(this.items, this.listState, auxiliaryState, scrolledState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.databasetab.ClearItemsCoroutine lambda = (app.databasetab.ClearItemsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The caller's list is cleared in place, so every holder of that same list sees it empty.
        // An unmodifiable list throws UnsupportedOperationException here, before scrolledState is
        // touched.
        this.items.clear();
        // A non-zero offset means the list is no longer at its top.
        if (this.listState.getFirstVisibleItemScrollOffset() == 0) {
            // Only the offset within the first visible item is checked, not its index. Index 5 at
            // offset 0 still stores false.
            this.scrolledState.setValue(java.lang.Boolean.FALSE);
        } else {
            this.scrolledState.setValue(java.lang.Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }
}

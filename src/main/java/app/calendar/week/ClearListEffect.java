/*
 * Coroutine body that empties a captured item list and then sets partnerMode from the list's
 * scroll position. create copies the captured list, the LazyListState and both MutableStates into
 * a new instance tied to the given continuation, and invoke runs that copy's body straight away
 * with Unit. The body does not suspend and returns Unit.
 */
package app.calendar.week;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ClearListEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List $items;
    public final androidx.compose.foundation.lazy.LazyListState $listState;
    public final androidx.compose.runtime.MutableState $isLoadingState;
    public final androidx.compose.runtime.MutableState $partnerMode;

    public ClearListEffect(List items, androidx.compose.foundation.lazy.LazyListState listState, androidx.compose.runtime.MutableState isLoadingState, androidx.compose.runtime.MutableState partnerMode, Continuation cont) {
        super(2, cont);
        $items = items;
        $listState = listState;
        $isLoadingState = isLoadingState;
        $partnerMode = partnerMode;
    }

    /**
     * The scope argument is not kept, because the body needs none.
     */
    @Override
    public final Continuation create(Object value, Continuation<?> cont) {
        return new ClearListEffect($items, $listState, $isLoadingState, $partnerMode, cont);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((ClearListEffect) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(result);
        $items.clear();
        // Example: an offset of 0 for the first visible item sets partnerMode to false, and an
        // offset of 24 sets it to true.
        if (($listState.getFirstVisibleItemScrollOffset() == 0)) {
            $partnerMode.setValue(Boolean.FALSE);
        } else {
            $partnerMode.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

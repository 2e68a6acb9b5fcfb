/*
 * A coroutine body that checks whether a LazyListState currently holds any items and writes the
 * answer to hasPagesState: TRUE for one or more items and FALSE for zero. create copies the list
 * state and both MutableStates into a new instance for each continuation. invoke runs
 * invokeSuspend once, directly and without suspending.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressLoadingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.foundation.lazy.LazyListState pagerState;
    public final androidx.compose.runtime.MutableState extraState;
    public final androidx.compose.runtime.MutableState hasPagesState;

    public ProgressLoadingEffect(androidx.compose.foundation.lazy.LazyListState pagerState, androidx.compose.runtime.MutableState extraState, androidx.compose.runtime.MutableState hasPagesState, Continuation continuation) {
        super(2, continuation);
        this.pagerState = pagerState;
        this.extraState = extraState;
        this.hasPagesState = hasPagesState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressLoadingEffect(this.pagerState, this.extraState, this.hasPagesState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressLoadingEffect progressLoadingEffect = (ProgressLoadingEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressLoadingEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        // Uses the list's total item count from its latest layout info, not the number of visible
        // items.
        int count = this.pagerState.getLayoutInfo().getTotalItemsCount();
        androidx.compose.runtime.MutableState state = this.hasPagesState;
        // For example, a count of 0 stores FALSE and a count of 3 stores TRUE. The state is
        // written on every run, even when the value has not changed.
        if (count == 0) {
            state.setValue(Boolean.FALSE);
        } else {
            state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

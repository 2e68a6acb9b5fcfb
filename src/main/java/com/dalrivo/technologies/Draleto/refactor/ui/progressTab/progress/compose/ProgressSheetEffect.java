/*
 * A coroutine body that clears focus through a FocusManager when the stored visible flag is false
 * and does nothing when it is true. create copies the flag and the manager into a fresh instance
 * for each continuation. invoke runs invokeSuspend once, directly and without suspending, and then
 * returns Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressSheetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction, so a different visibility needs a new instance rather than a
     * change here.
     */
    public final boolean visible;
    public final androidx.compose.ui.focus.FocusManager sheetState;

    public ProgressSheetEffect(boolean z, androidx.compose.ui.focus.FocusManager sheetState, Continuation continuation) {
        super(2, continuation);
        this.visible = z;
        this.sheetState = sheetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressSheetEffect(this.visible, this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressSheetEffect progressSheetEffect = (ProgressSheetEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressSheetEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        // When visible is true nothing happens; the focus is cleared only when it is false.
        if (!this.visible) {
            // The force argument is false, so a component that has captured focus may keep it.
            this.sheetState.clearFocus(false);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A coroutine body that reads the current text of a TextFieldState and passes it as a String to
 * SearchViewModel.setSearchQuery. create builds a fresh instance for a new continuation with the
 * same view model and state. invoke builds that instance and calls invokeSuspend directly. The
 * body has no suspension point, so one invoke runs it to completion synchronously and returns
 * Unit.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import search.SearchViewModel;

public final class ProgressCopyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel textCallback;
    public final androidx.compose.foundation.text.input.TextFieldState inputState;

    public ProgressCopyEffect(SearchViewModel progressActions2, androidx.compose.foundation.text.input.TextFieldState inputState, Continuation continuation) {
        super(2, continuation);
        this.textCallback = progressActions2;
        this.inputState = inputState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressCopyEffect(this.textCallback, this.inputState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw.
        ProgressCopyEffect progressCopyEffect = (ProgressCopyEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressCopyEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        // The text is copied when the body runs, not when the effect is constructed. Edits made
        // after this point are not seen by this run.
        String text = this.inputState.getText().toString();
        this.textCallback.setSearchQuery(text);
        return Unit.INSTANCE;
    }
}

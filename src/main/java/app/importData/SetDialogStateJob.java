/*
 * Coroutine body that sets the view model's loadingState, not the dialog flow, to the flag it was
 * built with. It finishes without suspending and returns Unit.
 */
package app.importData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetDialogStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportDataViewModel viewModel;
    public final boolean value;

    public SetDialogStateJob(ImportDataViewModel importDataViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = importDataViewModel;
        // The flag is captured at construction, and create copies it, so every launch writes the
        // same value.
        this.value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetDialogStateJob(this.viewModel, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetDialogStateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.loadingState;
        // The value is boxed once outside the loop, so each retry compares against the same target
        // object.
        Boolean valueOf = Boolean.valueOf(this.value);
        Object obj2;
        // The loop re-reads and retries until compareAndSet succeeds, so a concurrent change
        // between read and write cannot be lost. The cast requires the current value to be a
        // Boolean.
        do {
            obj2 = mutableStateFlow.getValue();
            ((Boolean) obj2).booleanValue();
        } while (!mutableStateFlow.compareAndSet(obj2, valueOf));
        return Unit.INSTANCE;
    }
}

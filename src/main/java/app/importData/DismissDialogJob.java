/*
 * Coroutine body that closes the import dialog by setting the view model's dialogVisibleState to
 * false. It runs to the end in one step and never suspends, so COROUTINE_SUSPENDED is never
 * returned.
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

public final class DismissDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportDataViewModel viewModel;

    public DismissDialogJob(ImportDataViewModel importDataViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = importDataViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance tied to its own continuation, sharing only the view
        // model.
        return new DismissDialogJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableStateFlow = this.viewModel.dialogVisibleState;
        Object obj2;
        // This is a read-then-compareAndSet retry loop, so a write from another thread between the
        // read and the swap forces a retry. The cast requires the flow to hold a Boolean, which
        // its FALSE initial value satisfies.
        do {
            obj2 = mutableStateFlow.getValue();
            ((Boolean) obj2).booleanValue();
        } while (!mutableStateFlow.compareAndSet(obj2, Boolean.FALSE));
        return Unit.INSTANCE;
    }
}

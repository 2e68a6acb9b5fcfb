/*
 * Coroutine body that starts FetchResultCoroutine for the stored PlannerViewModel in that view
 * model's viewModelScope on the IO dispatcher, then returns Unit at once without waiting for the
 * fetch. create and invoke copy the view model into a fresh instance before running. A null view
 * model makes the task do nothing.
 */
package app.animation3;

import androidx.lifecycle.ViewModelKt;

import app.planner2.FetchResultCoroutine;
import app.planner2.PlannerViewModel;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ViewModelLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlannerViewModel viewModel;

    public ViewModelLaunchTask(PlannerViewModel plannerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = plannerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ViewModelLaunchTask(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewModelLaunchTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PlannerViewModel plannerViewModel = this.viewModel;
        // Because the fetch runs in viewModelScope, it is cancelled together with the view model,
        // not with the coroutine that ran this task.
        if (plannerViewModel != null) {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(plannerViewModel);
            DefaultScheduler defaultDispatcher = (DefaultScheduler) Dispatchers.getDefault();
            CoroutineLauncher.launch(viewModelScope, DefaultIoScheduler.INSTANCE, new FetchResultCoroutine(plannerViewModel, null), 2);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that marks the login as successful and logs its timing. It posts a Success(true)
 * response to the view model's loginResult, then prints how long has passed since startTime.
 * create copies the view model and start time into a fresh instance, and invoke runs that copy, so
 * each launch gets its own instance.
 */
package sessions;

import kotlin.Unit;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Response;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.common.AppUtils;

public final class CheckUserSessionsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final long startTime;

    public CheckUserSessionsLambda(LoginViewModel viewModel, long startTime, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.startTime = startTime;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CheckUserSessionsLambda(this.viewModel, this.startTime, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CheckUserSessionsLambda) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure this rethrows it, so no success is posted.
        ResultKt.throwOnFailure($result);
        this.viewModel.loginResult.postValue(new Response.Success(true));
        // Wall-clock milliseconds since startTime; for example, a start of 1000 and a current time
        // of 1350 give 350, which AppUtils.formatLong combines with the label.
        String elapsedMessage = AppUtils.formatLong(System.currentTimeMillis() - this.startTime, "===== TIMERSTART  CheckUserSessionsUseCase ");
        System.out.println(elapsedMessage);
        return Unit.INSTANCE;
    }
}

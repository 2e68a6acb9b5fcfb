package app.login;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sessions.LoginViewModel;

/**
 * The coroutine the log-in options sheet launches in the log-in view model's scope when the user
 * retries an Apple sign-in after a session error: it runs LoginViewModel.signInWithApple on the
 * activity, suspending while the Apple flow is open.
 */
public final class AppleSignInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;
    public final LoginViewModel viewModel;
    public final Activity activity;

    public AppleSignInCoroutine(LoginViewModel viewModel, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AppleSignInCoroutine(viewModel, activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AppleSignInCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (viewModel.signInWithApple(activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}

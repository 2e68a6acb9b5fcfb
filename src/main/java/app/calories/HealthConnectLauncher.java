/*
 * A coroutine body that opens HealthConnectActivity. Each run builds an explicit Intent from the
 * captured Context, passes it to the captured ActivityResultLauncher with null options, and
 * returns Unit. create and invoke make a fresh instance for each call, carrying the same context
 * and launcher.
 */
package app.calories;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HealthConnectLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ActivityResultLauncher launcher;

    public HealthConnectLauncher(Context context, ActivityResultLauncher launcher, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HealthConnectLauncher(context, launcher, continuation);
    }

    @Override
    public final Object invoke(Object param1, Object continuation) {
        return ((HealthConnectLauncher) create((CoroutineScope) param1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletones = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming result carries a failure, so the launch is not
        // attempted once an exception has been delivered.
        ResultKt.throwOnFailure(result);
        Context context_ = context;
        Intent it = new Intent(context_, HealthConnectActivity.class);
        // ActivityResultLauncher.launch throws IllegalStateException if the launcher is not
        // registered; null means no launch options.
        launcher.launch(it, null);
        return Unit.INSTANCE;
    }
}

/*
 * A coroutine body that opens HealthConnectActivity through a captured ActivityResultLauncher.
 * invoke builds a fresh copy with create and runs invokeSuspend once with Unit; the intent and
 * options are built anew on each run from the captured Context, and the launch call is made before
 * invoke returns.
 */
package app.ui.compose2;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.healthConnect.HealthConnectActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class OpenHealthConnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final androidx.activity.result.ActivityResultLauncher launcher;

   public OpenHealthConnectCoroutine(Context context, androidx.activity.result.ActivityResultLauncher activityResultLauncher, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.launcher = activityResultLauncher;
    }

@Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenHealthConnectCoroutine(this.context, this.launcher, continuation);
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        ((OpenHealthConnectCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

@Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any intent is built.
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        // The options are built from the slide_in_right animation resource and the same Context
        // used for the intent.
        x.c_2 options = x.c_2.c(com.dalrivo.technologies.Draleto.R.anim.slide_in_right, context);
        Intent intent = new Intent(context, (Class<?>) HealthConnectActivity.class);
        // The activity receives CUSTOM_ANIMATION set to true in its extras, alongside the options
        // passed to launch.
        intent.putExtra("CUSTOM_ANIMATION", true);
        this.launcher.launch(intent, options);
        return Unit.INSTANCE;
    }
}

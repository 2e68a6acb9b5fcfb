/*
 * A coroutine body that dismisses the captured fragment as a dialog and then starts
 * PayWallActivity from it. invoke builds a fresh copy with create and runs invokeSuspend once with
 * Unit, so the dismiss and the start happen in that order before invoke returns.
 */
package app.ui.compose2;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.util4.AppUtils;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class OpenPayWallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Fragment activity;
    public final Context context;

   public OpenPayWallCoroutine(Fragment fragmentActivity, Context context, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
        this.context = context;
    }

@Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenPayWallCoroutine(this.activity, this.context, continuation);
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        ((OpenPayWallCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

@Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Fragment fragmentActivity = this.activity;
        // A null fragment skips both steps: nothing is dismissed and nothing is started.
        if (fragmentActivity != null) {
            // getFragmentStore names the NavController for its other users; the sheet dismissed here is this fragment.
            ((androidx.fragment.app.DialogFragment) fragmentActivity).dismiss();
        }
        // The intent uses the captured Context, not the fragment, so it is built even when the
        // fragment is null.
        Intent intent = new Intent(this.context, (Class<?>) PayWallActivity.class);
        if (fragmentActivity != null) {
            // A non-null fragment that is not a DialogFragment throws at the cast above and never
            // reaches this start.
            fragmentActivity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}

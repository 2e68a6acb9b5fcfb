/*
 * A coroutine body that pops the back stack of whatever AppUtils.getFragmentStore returns for the
 * captured fragment. invoke builds a fresh copy through create and runs invokeSuspend once with
 * Unit; since nothing suspends, the pop happens before invoke returns.
 */
package app.ui.compose2;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import app.util.dates.AppUtils;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class DismissPaywallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Fragment activity;

   public DismissPaywallCoroutine(Fragment fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = fragmentActivity;
    }

@Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissPaywallCoroutine(this.activity, continuation);
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        ((DismissPaywallCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

@Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so the pop is skipped.
        ResultKt.throwOnFailure(obj);
        // Any exception from the lookup or the pop escapes to the caller; nothing is caught.
        AppUtils.getFragmentStore(this.activity).popBackStack();
        return Unit.INSTANCE;
    }
}

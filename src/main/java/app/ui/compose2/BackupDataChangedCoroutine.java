/*
 * A coroutine body that tells Android's BackupManager the app's data has changed, using the
 * captured Context. Callers run it through invoke, which builds a fresh copy with create and runs
 * invokeSuspend once with Unit. The body never suspends, so the result is Unit and the backup
 * notice is sent before invoke returns.
 */
package app.ui.compose2;

import kotlin.Unit;

import android.app.backup.BackupManager;
import android.content.Context;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class BackupDataChangedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

   public BackupDataChangedCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

@Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same Context and is bound to the given continuation.
        return new BackupDataChangedCoroutine(this.context, continuation);
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        ((BackupDataChangedCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
        return unit;
    }

@Override 
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any backup call is made.
        ResultKt.throwOnFailure(obj);
        try {
            new BackupManager(this.context).dataChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that writes two lists through the repetitiveMealDao owned by a
 * DailyRecordSyncRepository: safeItems via insertAllSafely first, then items via insertAll. It
 * runs without suspending, rethrows a failed resume value before writing anything, and returns
 * Unit.
 */
package app.sync;

import java.util.ArrayList;

import app.meals.RepetitiveMealDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveDailyRecordsAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DailyRecordSyncRepository dao;
    public final ArrayList items;
    public final ArrayList safeItems;

    /**
     * The parameter order is dao, safeItems, items. Swapping the two lists would send each one
     * through the other insert method.
     */
    public SaveDailyRecordsAction(DailyRecordSyncRepository dao, ArrayList safeItems, ArrayList items, Continuation continuation) {
        super(2, continuation);
        this.dao = dao;
        this.safeItems = safeItems;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation)(new SaveDailyRecordsAction(this.dao, this.safeItems, this.items, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveDailyRecordsAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = (CoroutineSingletons) CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RepetitiveMealDao repetitiveMealDao = this.dao.repetitiveMealDao;
        repetitiveMealDao.insertAllSafely(this.safeItems);
        // Runs only after insertAllSafely returns. No transaction is opened here, so a failure at
        // this step leaves safeItems already written.
        repetitiveMealDao.insertAll(this.items);
        return Unit.INSTANCE;
    }
}

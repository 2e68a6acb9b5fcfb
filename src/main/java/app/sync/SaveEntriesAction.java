/*
 * A two-argument suspend lambda bound to a DailyRecordSyncRepository and two lists. invoke builds
 * a fresh instance through create and runs its body at once. The body has no suspension point, so
 * all of its work finishes on the calling thread before Unit is returned.
 */
package app.sync;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.zalretec.ZalreTecRepository;
import app.feature.common.ZalreTecDao;

/**
 * Saves measures through ZalreTecRepository, then inserts entries through its dao inside a
 * try/finally block.
 */
public final class SaveEntriesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyRecordSyncRepository dailyRecordSyncRepository;
    public final ArrayList measures;
    public final ArrayList entries;

    public SaveEntriesAction(DailyRecordSyncRepository dailyRecordSyncRepository, ArrayList arrayList, ArrayList arrayList2, Continuation continuation) {
        super(2, continuation);
        this.dailyRecordSyncRepository = dailyRecordSyncRepository;
        this.measures = arrayList;
        this.entries = arrayList2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveEntriesAction(this.dailyRecordSyncRepository, this.measures, this.entries, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but create ignores it; only the
        // Continuation is carried into the new instance.
        SaveEntriesAction action = (SaveEntriesAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored and Unit is returned, which relies on the body
        // finishing without suspending.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any write happens.
        ResultKt.throwOnFailure(obj);
        ZalreTecRepository zalreTecRepository = this.dailyRecordSyncRepository.zalreTecRepository;
        // Measures are saved before the transaction below opens, so a rollback there does not undo
        // them.
        zalreTecRepository.saveAll(this.measures);
        ArrayList arrayList = this.entries;
        ZalreTecDao zalreTecDao = zalreTecRepository.zalreTecDao;
        androidx.room.RoomDatabase database = zalreTecDao.database;
        // This Room check fails if the code runs inside the context of a suspending transaction,
        // before the blocking transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            zalreTecDao.insertAdapter.g(arrayList);
            // If the call above throws, this line is skipped and endTransaction in the finally
            // block rolls the transaction back; otherwise the transaction commits there.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}

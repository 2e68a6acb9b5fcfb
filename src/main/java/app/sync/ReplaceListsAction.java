/*
 * Coroutine body that rewrites stored records for a FastingRepository. It first hands records to
 * replaceRecords on the daily record repository. It then inserts firstList through recordDao and
 * secondList through mealDao, each in its own Room transaction on the database taken from the same
 * daoHolder. The body never suspends and returns Unit once all three steps finish. An exception in
 * any step stops the steps after it.
 */
package app.sync;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import app.feature.common.RoomDaoHolder;
import app.records.DailyRecordRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReplaceListsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FastingRepository repository;
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final ArrayList records;
    /**
     * The arguments arrive in the order records, firstList, secondList, which differs from the
     * field order, so callers must keep to it.
     */
    public ReplaceListsAction(FastingRepository repository, ArrayList records, ArrayList firstList, ArrayList secondList, Continuation continuation) {
        super(2, continuation);
        this.repository=repository;
        this.records=records;
        this.firstList=firstList;
        this.secondList=secondList;
    }

    /**
     * Ignores value and builds a fresh copy bound to the given continuation, so each launch runs
     * with its own state.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        continuation = new ReplaceListsAction(this.repository, this.records, this.firstList, this.secondList, continuation);
        return (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReplaceListsAction)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = (CoroutineSingletons)CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(result);
        FastingRepository repository = this.repository;
        // Runs outside both transactions below, so neither of them rolls back its effect if a
        // later insert fails.
        repository.dailyRecordRepository.replaceRecords(this.records);
        DailyRecordRepository dailyRecordRepository = repository.dailyRecordRepository;
        ArrayList firstList = this.firstList;
        RoomDaoHolder recordHolder = (RoomDaoHolder) dailyRecordRepository.daoHolder;
        RoomDatabase recordDatabase = recordHolder.database;
        // Uses Room's guard against opening this blocking transaction while a suspending
        // transaction is active.
        recordDatabase.assertNotSuspendingTransaction();
        recordDatabase.beginTransaction();

        try {
            recordHolder.recordDao.insertAll(firstList);
            // Reached only if insertAll returns normally. Otherwise endTransaction in the finally
            // block rolls the inserts back.
            recordDatabase.setTransactionSuccessful();
        } finally {
            recordDatabase.endTransaction();
        }

        // Opens a second, separate transaction, so if it fails, firstList stays committed.
        ArrayList secondList = this.secondList;
        RoomDaoHolder mealHolder = (RoomDaoHolder) dailyRecordRepository.daoHolder;
        RoomDatabase mealDatabase = mealHolder.database;
        mealDatabase.assertNotSuspendingTransaction();
        mealDatabase.beginTransaction();

        try {
            mealHolder.mealDao.insertAll(secondList);
            mealDatabase.setTransactionSuccessful();
        } finally {
            mealDatabase.endTransaction();
        }

        return Unit.INSTANCE;
    }
}

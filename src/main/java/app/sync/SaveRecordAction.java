/*
 * A two-argument suspend lambda that converts its DailyRecord with the user id and inserts it
 * through the repository's dailyRecordDao. invoke builds a fresh instance with create and runs the
 * body straight away. It returns Unit with nothing left pending, since the body has no suspension
 * point.
 */
package app.sync;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveRecordAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyMealRepository dailyMealRepository;
    public final DailyRecord record;
    public final String userId;

    public SaveRecordAction(DailyMealRepository dailyMealRepository, DailyRecord dailyRecord, String str, Continuation continuation) {
        super(2, continuation);
        this.dailyMealRepository = dailyMealRepository;
        this.record = dailyRecord;
        this.userId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveRecordAction(this.dailyMealRepository, this.record, this.userId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, but create ignores it; only the
        // Continuation is carried into the new instance.
        SaveRecordAction action = (SaveRecordAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the insert, so nothing is written in that case.
        ResultKt.throwOnFailure(obj);
        this.dailyMealRepository.dailyRecordDao.insert(this.record.toModel(this.userId));
        return Unit.INSTANCE;
    }
}

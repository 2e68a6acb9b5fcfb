/*
 * Wraps one call to DailyRecordRepository.reloadSuggestions$default as a coroutine body of arity
 * two. The four captured values sit in final fields, and create copies them into a fresh instance
 * bound to a new continuation. invokeSuspend does the reload and returns Unit; it never returns
 * the suspended marker.
 */
package app.meal.suggestions;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import app.data.preferences.AppPreferences;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DailyRecordSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DailyRecordRepository $repository;
    public final User $user;
    public final AppPreferences $sharedPreferences;
    /**
     * The record passed to reloadSuggestions$default as its second argument, between the
     * repository and the user.
     */
    public final DailyRecord this$0;

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        DailyRecordRepository dailyRecordRepository = this.$repository;
        DailyRecord dailyRecord = this.this$0;
        User user = this.$user;
        AppPreferences appPreferences = this.$sharedPreferences;
        return new DailyRecordSuspendAction(dailyRecordRepository, dailyRecord, user, appPreferences, p2);
    }

    public DailyRecordSuspendAction(DailyRecordRepository dailyRecordRepository, DailyRecord dailyRecord, User user, AppPreferences appPreferences, Continuation continuation) {
        // Arity 2 matches Function2, whose invoke(value, continuation) is the entry point through
        // that interface.
        super(2, continuation);
        this.$repository = dailyRecordRepository;
        this.this$0 = dailyRecord;
        this.$user = user;
        this.$sharedPreferences = appPreferences;
    }

    /** The action for one run, started with no outer continuation (SaveRecordBlock runs it at once). */
    public DailyRecordSuspendAction(DailyRecordRepository dailyRecordRepository, DailyRecord dailyRecord, User user, AppPreferences appPreferences) {
        this(dailyRecordRepository, dailyRecord, user, appPreferences, null);
    }

    /** Runs the reload once (it never suspends). */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if $result carries a failure; both invoke overloads pass Unit.INSTANCE, so from
        // them execution always continues.
        ResultKt.throwOnFailure($result);
        // The last two arguments are the fixed values null and 56; the call's result is dropped.
        DailyRecordRepository.reloadSuggestions$default(this.$repository, this.this$0, this.$user, this.$sharedPreferences, null, 56);
        return Unit.INSTANCE;
    }

    /**
     * Runs a fresh copy made by create rather than this instance, and discards what invokeSuspend
     * returns.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        ((DailyRecordSuspendAction) create(value, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}

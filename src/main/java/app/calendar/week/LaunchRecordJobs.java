/*
 * Coroutine body that hands four record animations, for total macros, average macros, water and
 * meals, to wl.D_2.B inside the scope it is created in. create copies the captured values into a
 * fresh instance and stores the scope in p$, and invoke then runs that instance's body at once
 * with Unit. The body reads p$ back as a CoroutineScope, makes the four calls in a fixed order and
 * returns Unit without suspending.
 */
package app.calendar.week;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that starts the four record animations. All four share one DailyRecord and one
 * androidx.compose.animation.core.Animatable alpha.
 */
public final class LaunchRecordJobs extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create, and invokeSuspend casts it to CoroutineScope, so the body must run on an
     * instance made through create.
     */
    public Object p$;
    public final DailyRecord $singleDailyRecord;
    /**
     * Holds a TweenSpec, which is passed unchanged as the spec argument of each animation
     * constructor.
     */
    public final androidx.compose.animation.core.TweenSpec $alpha;
    public final androidx.compose.animation.core.Animatable $totalMacrosJob;
    public final androidx.compose.animation.core.Animatable $averageMacrosJob;
    public final androidx.compose.animation.core.Animatable $waterJob;
    public final androidx.compose.animation.core.Animatable $mealsJob;

    /**
     * The argument order differs from the field order: the total-macros Animatable comes first,
     * then the record and spec, then the average, water and meals Animatables. All four
     * Animatables share one type, so a swapped argument still compiles.
     */
    public LaunchRecordJobs(androidx.compose.animation.core.Animatable totalMacrosJob, DailyRecord record, androidx.compose.animation.core.TweenSpec alpha, androidx.compose.animation.core.Animatable averageMacrosJob, androidx.compose.animation.core.Animatable waterJob, androidx.compose.animation.core.Animatable mealsJob, Continuation cont) {
        super(2, cont);
        this.$totalMacrosJob = totalMacrosJob;
        this.$singleDailyRecord = record;
        this.$alpha = alpha;
        this.$averageMacrosJob = averageMacrosJob;
        this.$waterJob = waterJob;
        this.$mealsJob = mealsJob;
    }

    @Override
    public final Continuation create(Object scope, Continuation<?> cont) {
        LaunchRecordJobs jobs = new LaunchRecordJobs($totalMacrosJob, $singleDailyRecord, $alpha, $averageMacrosJob, $waterJob, $mealsJob, cont);
        jobs.p$ = scope;
        return jobs;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((LaunchRecordJobs) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(result);
        CoroutineScope scope = (CoroutineScope) p$;
        // Each animation gets its own androidx.compose.animation.core.Animatable job but the same record and alpha. The trailing 3 and
        // null match across all four calls.
        wl.D_2.B(scope, null,
                new TotalMacrosAnimation($totalMacrosJob, $singleDailyRecord, $alpha, null), 3);
        wl.D_2.B(scope, null,
                new AverageMacrosAnimation($averageMacrosJob, $singleDailyRecord, $alpha, null), 3);
        wl.D_2.B(scope, null,
                new WaterAnimation($waterJob, $singleDailyRecord, $alpha, null), 3);
        wl.D_2.B(scope, null,
                new MealsAnimation($mealsJob, $singleDailyRecord, $alpha, null), 3);
        return Unit.INSTANCE;
    }
}

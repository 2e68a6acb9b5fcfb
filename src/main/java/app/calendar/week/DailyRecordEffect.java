/*
 * Fans one daily record out to four child coroutines, one per Animatable, all sharing the single
 * TweenSpec held in dayState. invoke goes through create, which copies every field into a new
 * instance and stores the scope. invokeSuspend then hands each child to wl.D_2.B on that scope and
 * returns Unit without waiting on any of them.
 */
package app.calendar.week;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.TweenSpec;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

public final class DailyRecordEffect extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Animatable mealsFlow;
    public final DailyRecord record;
    public final TweenSpec dayState;
    public final Animatable goalFlow;
    public final Animatable intakeFlow;
    public final Animatable remainingFlow;
    /**
     * Null until create sets it, and every hand-off in invokeSuspend uses it as the scope.
     */
    public Object scope;

    public DailyRecordEffect(Animatable animatable, DailyRecord dailyRecord, TweenSpec animatableFloat, Animatable animatable2, Animatable animatable3, Animatable animatable4, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mealsFlow = animatable;
        this.record = dailyRecord;
        this.dayState = animatableFloat;
        this.goalFlow = animatable2;
        this.intakeFlow = animatable3;
        this.remainingFlow = animatable4;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh instance with its own continuation, and the scope is stored after
        // construction. invokeSuspend casts it to kotlinx.coroutines.CoroutineScope.
        DailyRecordEffect dailyRecordEffect = new DailyRecordEffect(this.mealsFlow, this.record, this.dayState, this.goalFlow, this.intakeFlow, this.remainingFlow, continuation);
        dailyRecordEffect.scope = obj;
        return dailyRecordEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DailyRecordEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // One spec is shared by all four children, so they are built with identical timing
        // settings.
        TweenSpec animatableFloat = this.dayState;
        // The Animatables pair by position: mealsFlow goes with MealCaloriesCoroutine, goalFlow
        // with MealProteinsCoroutine, intakeFlow with MealCarbsCoroutine and remainingFlow with
        // DailyFatsLoader. Swapping two constructor arguments of the same type compiles but
        // changes which value each child drives.
        wl.D_2.B(coroutineScope, null, new MealCaloriesCoroutine(this.mealsFlow, this.record, animatableFloat, null), 3);
        wl.D_2.B(coroutineScope, null, new MealProteinsCoroutine(this.goalFlow, this.record, animatableFloat, null), 3);
        wl.D_2.B(coroutineScope, null, new MealCarbsCoroutine(this.intakeFlow, this.record, animatableFloat, null), 3);
        wl.D_2.B(coroutineScope, null, new DailyFatsLoader(this.remainingFlow, this.record, animatableFloat, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}

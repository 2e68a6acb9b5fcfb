package app.calendar.week;

/**
 * Starts three independent updates on one receiver scope: name into imageState, status into
 * statusState, and progress into progressState.
 */
public final class PlanStateEffect extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final f0.d_2 nameFlow;
    public final androidx.compose.runtime.MutableState imageState;
    public final f0.d_2 statusFlow;
    public final androidx.compose.runtime.MutableFloatState statusState;
    public final f0.d_2 progressFlow;
    public final androidx.compose.runtime.MutableFloatState progressState;
    public Object scope;

    public PlanStateEffect(f0.d_2 animatable, androidx.compose.runtime.MutableState mutableState, f0.d_2 animatable2, androidx.compose.runtime.MutableFloatState animatedFloat, f0.d_2 animatable3, androidx.compose.runtime.MutableFloatState animatedFloat2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.nameFlow = animatable;
        this.imageState = mutableState;
        this.statusFlow = animatable2;
        this.statusState = animatedFloat;
        this.progressFlow = animatable3;
        this.progressState = animatedFloat2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets a new instance holding its own continuation, and the scope is set
        // afterwards. invokeSuspend casts it to kotlinx.coroutines.CoroutineScope.
        PlanStateEffect planStateEffect = new PlanStateEffect(this.nameFlow, this.imageState, this.statusFlow, this.statusState, this.progressFlow, this.progressState, continuation);
        planStateEffect.scope = obj;
        return planStateEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlanStateEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        f0.d_2 animatable = this.nameFlow;
        androidx.compose.runtime.MutableState mutableState = this.imageState;
        // Unlike the next two calls, the state comes first and the flow last, with the null
        // between them.
        wl.D_2.B(coroutineScope, null, new UpdateDailyRecordContinuation(mutableState, null, animatable), 3);
        wl.D_2.B(coroutineScope, null, new StatusCollector(this.statusFlow, this.statusState, null), 3);
        wl.D_2.B(coroutineScope, null, new ProgressCollector(this.progressFlow, this.progressState, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Hands three child coroutines to wl.D_2.B on one scope, pairing each Animatable with a piece of
 * Compose state: nameFlow with imageState, statusFlow with statusState, and progressFlow with
 * progressState. invoke builds a fresh instance through create and runs it once. invokeSuspend
 * returns Unit right after the hand-offs. The pairs are fixed by field, so swapping constructor
 * arguments of the same type compiles but crosses the pairs.
 */
package app.calendar.week;

public final class PlanStateEffect extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.animation.core.Animatable nameFlow;
    public final androidx.compose.runtime.MutableState imageState;
    public final androidx.compose.animation.core.Animatable statusFlow;
    public final androidx.compose.runtime.MutableFloatState statusState;
    public final androidx.compose.animation.core.Animatable progressFlow;
    public final androidx.compose.runtime.MutableFloatState progressState;
    /**
     * Null until create stores the scope.
     */
    public Object scope;

    /**
     * Arguments arrive in pairs, each Animatable followed by the state it goes out with. The two
     * float states share one type, so only their position keeps them apart.
     */
    public PlanStateEffect(androidx.compose.animation.core.Animatable animatable, androidx.compose.runtime.MutableState mutableState, androidx.compose.animation.core.Animatable animatable2, androidx.compose.runtime.MutableFloatState animatedFloat, androidx.compose.animation.core.Animatable animatable3, androidx.compose.runtime.MutableFloatState animatedFloat2, kotlin.coroutines.Continuation continuation) {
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
        androidx.compose.animation.core.Animatable animatable = this.nameFlow;
        androidx.compose.runtime.MutableState mutableState = this.imageState;
        // UpdateDailyRecordContinuation takes the state first and the Animatable last, the reverse
        // of the other two children, with null between them.
        wl.D_2.B(coroutineScope, null, new UpdateDailyRecordContinuation(mutableState, null, animatable), 3);
        // statusFlow and statusState are passed only to StatusCollector.
        wl.D_2.B(coroutineScope, null, new StatusCollector(this.statusFlow, this.statusState, null), 3);
        // progressFlow and progressState are passed only to ProgressCollector.
        wl.D_2.B(coroutineScope, null, new ProgressCollector(this.progressFlow, this.progressState, null), 3);
        // Returns without waiting on any of the three children.
        return kotlin.Unit.INSTANCE;
    }
}

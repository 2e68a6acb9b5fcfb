/*
 * Passes four child coroutines to wl.D_2.B on one scope, each built with a different Animatable
 * from the constructor. The first child takes only planFlow. The other three share the same
 * AnimationSpec held in macroFlow, and the last one also gets filterState. invoke builds a fresh
 * instance through create, which stores the scope, then runs its body once. The body never
 * suspends and returns Unit.
 */
package app.calendar.week;

public final class PlanScreenLoader extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.animation.core.Animatable planFlow;
    public final androidx.compose.animation.core.Animatable mealFlow;
    /**
     * This field holds an AnimationSpec, not an Animatable, and three of the four children share
     * it.
     */
    public final androidx.compose.animation.core.AnimationSpec macroFlow;
    public final androidx.compose.animation.core.Animatable progressFlow;
    public Object scope;
    public final androidx.compose.animation.core.Animatable targetFlow;
    /**
     * The only mutable float state here, and only FooterHeightCollector receives it.
     */
    public final androidx.compose.runtime.MutableFloatState filterState;

    public PlanScreenLoader(androidx.compose.animation.core.Animatable planFlow, androidx.compose.animation.core.Animatable mealFlow, androidx.compose.animation.core.AnimationSpec macroFlow, androidx.compose.animation.core.Animatable progressFlow, androidx.compose.animation.core.Animatable targetFlow, androidx.compose.runtime.MutableFloatState filterState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.planFlow = planFlow;
        this.mealFlow = mealFlow;
        this.macroFlow = macroFlow;
        this.progressFlow = progressFlow;
        this.targetFlow = targetFlow;
        this.filterState = filterState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PlanScreenLoader planScreenLoader = new PlanScreenLoader(this.planFlow, this.mealFlow, this.macroFlow, this.progressFlow, this.targetFlow, this.filterState, continuation);
        // The scope is set here rather than in the constructor. invokeSuspend casts it to kotlinx.coroutines.CoroutineScope,
        // so running an instance that did not come from create finds it null.
        planScreenLoader.scope = obj;
        return planScreenLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlanScreenLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // planFlow goes alone to AnimateSpringCoroutine, making it the one child not given
        // macroFlow.
        wl.D_2.B(coroutineScope, null, new AnimateSpringCoroutine(planFlow, null), 3);
        wl.D_2.B(coroutineScope, null, new ResetOffsetCoroutine(mealFlow, macroFlow, null), 3);
        // ResetOffsetCoroutine and AnimateToOneCoroutine take the same spec, so their timing
        // settings can only change together.
        wl.D_2.B(coroutineScope, null, new AnimateToOneCoroutine(progressFlow, macroFlow, null), 3);
        // targetFlow, macroFlow and filterState go together to FooterHeightCollector.
        wl.D_2.B(coroutineScope, null, new FooterHeightCollector(targetFlow, macroFlow, filterState, null), 3);
        // Returns as soon as all four children are handed off, without waiting for any of them.
        return kotlin.Unit.INSTANCE;
    }
}

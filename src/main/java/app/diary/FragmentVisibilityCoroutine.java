package app.diary;

import app.ui.actions2.ViewUtils;
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderFragment;
import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Runs the callback at most once per launch, and only if the fragment is still active when the
 * body runs.
 */
public final class FragmentVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MealPlanBuilderFragment fragment;
    public final MealPlanSetupLambda visibilityCallback;

    public FragmentVisibilityCoroutine(MealPlanBuilderFragment fragment, MealPlanSetupLambda callback, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.visibilityCallback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FragmentVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The check is made when the body runs, not at launch, so a fragment that became inactive
        // in between is skipped.
        if (ViewUtils.isFragmentActive(fragment)) {
            visibilityCallback.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FragmentVisibilityCoroutine(fragment, visibilityCallback, continuation);
    }
}

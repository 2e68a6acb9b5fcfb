package app.databasetab;

import app.state.State;

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState;

/**
 * Suspend block that reports the calories breakdown visibility, unless a pending flag asks it to
 * skip one run.
 */
public final class CaloriesBreakdownToggleCoroutine extends coroutine3.SuspendLambda implements functional.Function2 {
    public final app.state.MutableState pendingState;

    public final app.state.MutableState uiState;

    public CaloriesBreakdownToggleCoroutine(app.state.MutableState pendingState, app.state.MutableState uiState, coroutine.Continuation2 completion) {
        super(2, completion);
        this.pendingState = pendingState;
        this.uiState = uiState;
    }

    @Override
    public final coroutine.Continuation2 create(Object obj, coroutine.Continuation2 completion) {
        return new app.databasetab.CaloriesBreakdownToggleCoroutine(this.pendingState, this.uiState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.databasetab.CaloriesBreakdownToggleCoroutine lambda = (app.databasetab.CaloriesBreakdownToggleCoroutine) this.create(((coroutines.CoroutineScope) obj), ((coroutine.Continuation2) obj2));
        core2.Unit unit = core2.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine2.CoroutineSingletons suspended = coroutine2.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultChecks.throwOnFailure(obj);
        float baseSize = Dimens.baseSize;
        // A set pending flag swallows exactly one run. It is cleared, no callback fires, and the
        // next run goes through.
        if (((Boolean) this.pendingState.getValue()).booleanValue()) {
            this.pendingState.setValue(Boolean.FALSE);
            return core2.Unit.INSTANCE;
        }
        State state = this.uiState;
        ((FoodUiState) state.getValue()).getOnCaloriesBreakdownVisibilityChange().invoke(((FoodUiState) state.getValue()).isFoodCalorieBreakdownVisible());
        return core2.Unit.INSTANCE;
    }
}

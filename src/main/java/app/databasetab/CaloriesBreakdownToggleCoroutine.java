/*
 * Coroutine body that either absorbs one pending flag or reports the calorie-breakdown visibility
 * to the UI state's callback. When pendingState holds true, it is reset to false and nothing else
 * happens, so one run is swallowed for each time the flag is set. Otherwise the current
 * FoodUiState's visibility-change callback is called with that state's
 * isFoodCalorieBreakdownVisible value. create copies both states into a fresh instance for each
 * launch, and invoke runs the body once with Unit.
 */
package app.databasetab;

import androidx.compose.runtime.State;

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState;

public final class CaloriesBreakdownToggleCoroutine extends coroutine3.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState pendingState;

    public final androidx.compose.runtime.MutableState uiState;

    public CaloriesBreakdownToggleCoroutine(androidx.compose.runtime.MutableState pendingState, androidx.compose.runtime.MutableState uiState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.pendingState = pendingState;
        this.uiState = uiState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new app.databasetab.CaloriesBreakdownToggleCoroutine(this.pendingState, this.uiState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.databasetab.CaloriesBreakdownToggleCoroutine lambda = (app.databasetab.CaloriesBreakdownToggleCoroutine) this.create(((kotlinx.coroutines.CoroutineScope) obj), ((kotlin.coroutines.Continuation) obj2));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        float baseSize = Dimens.baseSize;
        // The cast assumes pendingState holds a Boolean. A null there throws when it is unboxed.
        if (((Boolean) this.pendingState.getValue()).booleanValue()) {
            this.pendingState.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }
        // The value passed to the callback is the flag currently stored in the same FoodUiState
        // whose callback is called.
        State state = this.uiState;
        ((FoodUiState) state.getValue()).getOnCaloriesBreakdownVisibilityChange().invoke(((FoodUiState) state.getValue()).isFoodCalorieBreakdownVisible());
        return kotlin.Unit.INSTANCE;
    }
}

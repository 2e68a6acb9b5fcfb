package app.databasetab;

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState;

/**
 * Suspend block that hides the keyboard through the food UI state. Only the flag states read at
 * run time decide it.
 */
public final class DragKeyboardHideCoroutine extends coroutine3.SuspendLambda implements functional.Function2 {
    public final boolean enabled;

    public final app.state.MutableState flagState;

    public final app.state.MutableState draggedByUserState;

    public final app.state.MutableState uiState;

    public DragKeyboardHideCoroutine(boolean enabled, app.state.MutableState flagState, app.state.MutableState draggedByUserState, app.state.MutableState uiState, coroutine.Continuation2 completion) {
        super(2, completion);
        this.enabled = enabled;
        this.flagState = flagState;
        this.draggedByUserState = draggedByUserState;
        this.uiState = uiState;
    }

    @Override
    public final coroutine.Continuation2 create(Object obj, coroutine.Continuation2 completion) {
        return new app.databasetab.DragKeyboardHideCoroutine(this.enabled, this.flagState, this.draggedByUserState, this.uiState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.databasetab.DragKeyboardHideCoroutine lambda = (app.databasetab.DragKeyboardHideCoroutine) this.create(((coroutines.CoroutineScope) obj), ((coroutine.Continuation2) obj2));
        core2.Unit unit = core2.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        coroutine2.CoroutineSingletons suspended = coroutine2.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultChecks.throwOnFailure(obj);
        float baseSize = Dimens.baseSize;
        // The drag flag is only passed on here. It does not gate hiding.
        com.google.android.gms.internal.mlkit_common.a_2.w("isDraggedByUser -> ", "RecipeScroll", (Boolean) this.draggedByUserState.getValue());
        // Hiding needs both the enabled argument and a true flag state. The flag value is unboxed,
        // so a null in flagState throws here.
        if (this.enabled && (Boolean) this.flagState.getValue()) {
            ((FoodUiState) this.uiState.getValue()).getHideKeyboard().invoke();
        }
        return core2.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that logs the dragged-by-user flag and hides the keyboard when allowed. It passes
 * a label, a tag and the draggedByUserState value to a_2.w. It then calls the current
 * FoodUiState's hideKeyboard callback only when both the constructor's enabled flag and flagState
 * are true. create copies all four fields into a fresh instance for each launch, and invoke runs
 * the body once with Unit as input.
 */
package app.databasetab;

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState;

public final class DragKeyboardHideCoroutine extends coroutine3.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean enabled;

    public final androidx.compose.runtime.MutableState flagState;

    public final androidx.compose.runtime.MutableState draggedByUserState;

    public final androidx.compose.runtime.MutableState uiState;

    public DragKeyboardHideCoroutine(boolean enabled, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState draggedByUserState, androidx.compose.runtime.MutableState uiState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.flagState = flagState;
        this.draggedByUserState = draggedByUserState;
        this.uiState = uiState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new app.databasetab.DragKeyboardHideCoroutine(this.enabled, this.flagState, this.draggedByUserState, this.uiState, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        app.databasetab.DragKeyboardHideCoroutine lambda = (app.databasetab.DragKeyboardHideCoroutine) this.create(((kotlinx.coroutines.CoroutineScope) obj), ((kotlin.coroutines.Continuation) obj2));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        float baseSize = Dimens.baseSize;
        com.google.android.gms.internal.mlkit_common.a_2.w("isDraggedByUser -> ", "RecipeScroll", (Boolean) this.draggedByUserState.getValue());
        // flagState is unboxed from Boolean, so a null value there throws. Because && stops early,
        // flagState is read only when enabled is true.
        if (this.enabled && (Boolean) this.flagState.getValue()) {
            ((FoodUiState) this.uiState.getValue()).getHideKeyboard().invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}

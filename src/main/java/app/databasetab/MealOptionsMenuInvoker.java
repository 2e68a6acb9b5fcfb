/*
 * No-argument click action that opens the meal options menu for the stored view unless the UI
 * state is loading. Action 0 reads the state as FoodUiState and any other value as RecipeUiState,
 * so the action code must match the type held in uiState or the cast fails. The state is read on
 * each click, so the latest value is used.
 */
package app.databasetab;

import androidx.compose.runtime.State;

import android.view.View;

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState;
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState;

public final class MealOptionsMenuInvoker implements kotlin.jvm.functions.Function0 {
    public final int action;

    public final View view;

    public final androidx.compose.runtime.MutableState uiState;

    public MealOptionsMenuInvoker(View view, androidx.compose.runtime.MutableState uiState, int action) {
        this.action = action;
        this.view = view;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                State state = this.uiState;
                if (!((FoodUiState) state.getValue()).isLoading()) {
                    ((FoodUiState) state.getValue()).getOnClickedMealOptionsMenu().invoke(this.view);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                State state = this.uiState;
                if (!((RecipeUiState) state.getValue()).isLoading()) {
                    ((RecipeUiState) state.getValue()).getOnClickedMealOptionsMenu().invoke(this.view);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

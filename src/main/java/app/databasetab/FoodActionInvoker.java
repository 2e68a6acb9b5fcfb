/*
 * No-argument action that forwards a click to FoodUiState unless that state is loading. Action 0
 * calls the remove-from-plan callback, and any other value calls the add-food callback. The
 * loading check uses the state object given at construction, so a newer state is not seen.
 */
package app.databasetab;

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState;

public final class FoodActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int action;

    public final FoodUiState state;

    public FoodActionInvoker(FoodUiState foodUiState, int action) {
        this.action = action;
        this.state = foodUiState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                if (!this.state.isLoading()) {
                    this.state.getOnClickRemoveFoodFromPlan().invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                if (!this.state.isLoading()) {
                    this.state.getOnClickAddFood().invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

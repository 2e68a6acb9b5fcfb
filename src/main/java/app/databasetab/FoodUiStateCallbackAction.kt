/*
 * Wraps one of several FoodUiState actions as a no-argument callback, chosen by the kind value
 * given at construction.
 */
package app.databasetab

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import kotlin.jvm.functions.Function0

class FoodUiStateCallbackAction(
    val uiState: FoodUiState,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Kinds 0 to 5 each map to a fixed action. Any other value, negative ones included, runs
        // the compare action.
        when (kind) {

            0  -> uiState.openDraletoCoach()

            1  -> uiState.onClickRestaurantBanner()

            2  -> uiState.updateFoodBrand()

            3  -> uiState.onClickShowGiveFeedbackFoodAI()

            4  -> uiState.navigateToPaywall()

            5 -> {
                // With kind 5 the click does nothing unless the calorie breakdown is visible.
                if (uiState.isFoodCalorieBreakdownVisible) {
                    uiState.onClickedReportOption()
                }
            }

            else -> uiState.onClickCompareFoodBtn()
        }
    }
}

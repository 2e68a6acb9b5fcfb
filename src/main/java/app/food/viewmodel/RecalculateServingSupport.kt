package app.food.viewmodel

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import kotlinx.coroutines.flow.update

/**
 * The food sheet's work after a serving was recalculated (recalculateServing, on IO): the sheet's
 * state takes the food's calculated label, its macros and its number of servings as the sheet shows them. The
 * user, the add-and-close flag and the parse flag change nothing no file tells of.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ScreenCollectorLambda(
    user: User?,
    addAndCancel: Boolean,
    nutritionLabel: NutritionLabel,
    viewModel: FoodViewModel,
    parseServingSize: Boolean,
    ogItem: Food,
) {
    viewModel.foodUiState.update {
        it.copy(
            nutritionalLabelCalculated = nutritionLabel,
            selectedNumberOfServingsText = ogItem.selectedNumberOfServingsRaw,
            // The nutrition row's values (NutritionSection): energy whole, macros to one decimal.
            kcalMacroText = units.UnitConverter.formatDecimal(nutritionLabel.calories, 0),
            protMacroText = units.UnitConverter.formatDecimal(nutritionLabel.proteins, 1),
            carbsMacroText = units.UnitConverter.formatDecimal(nutritionLabel.carbs, 1),
            fatsMacroText = units.UnitConverter.formatDecimal(nutritionLabel.fats, 1),
        )
    }
}

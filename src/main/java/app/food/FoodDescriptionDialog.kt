package app.food

import android.os.Bundle
import app.food.viewmodel.FoodDescriptionSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date

/**
 * The food sheet under the name the barcode scanner opens it by: the scanner's form of
 * FoodDescriptionSheet, built from the scanner's settings. The sheet reads the food ("MEAL_ITEM"),
 * whether it updates a logged food ("actualizarAlimento") or a planner food ("IS_PLANNER_FOOD"), the
 * day and meal it adds to ("DATE_TO_ADD_IN_PLAN", "MEAL_ID_TO_ADD_IN_PLAN", "ARGS_MEAL_SELECTED");
 * the scanner's own settings go along under their keys. The arguments the scanner passes as
 * null/false and no screen reads ([option12] to [option21]) are not stored.
 */
object FoodDescriptionDialog {

    @JvmStatic
    fun newInstance(
        food: Food,
        meal: Meal?,
        isUpdatingFood: Boolean,
        isPlannerFood: Boolean,
        isAutoFocusEnabled: Boolean,
        isFromLog: Boolean,
        isTallariaMode: Boolean,
        date: Date?,
        isCreateRecipe: Boolean,
        barcode: String?,
        mealTypeId: Int?,
        option12: Any?,
        option13: Boolean,
        option14: Boolean,
        option15: Any?,
        option16: Any?,
        canAddToFavorites: Boolean,
        option18: Any?,
        option19: Boolean,
        option20: Any?,
        option21: Boolean,
        isFromFavorites: Boolean,
    ): FoodDescriptionSheet = FoodDescriptionSheet().apply {
        arguments = Bundle().apply {
            putSerializable("MEAL_ITEM", food)
            meal?.let { putSerializable("ARGS_MEAL_SELECTED", it) }
            putBoolean("actualizarAlimento", isUpdatingFood)
            putBoolean("IS_PLANNER_FOOD", isPlannerFood)
            date?.let { putSerializable("DATE_TO_ADD_IN_PLAN", it) }
            mealTypeId?.let { putInt("MEAL_ID_TO_ADD_IN_PLAN", it) }
            putBoolean("ARGS_IS_AUTO_FOCUS_ENABLED", isAutoFocusEnabled)
            putBoolean("ARGS_IS_FROM_LOG_ITEM", isFromLog)
            putBoolean("ARGS_IS_TALLARIA_MODE", isTallariaMode)
            putBoolean("ARGS_IS_CREATE_RECIPE", isCreateRecipe)
            putString("ARGS_BARCODE_AFTER_SCAN", barcode)
            putBoolean("ARGS_CAN_ADD_TO_FAVORITES", canAddToFavorites)
            putBoolean("ARGS_IS_FROM_FAVORITES", isFromFavorites)
        }
    }
}

package fooddetail

import app.food.viewmodel.FoodDescriptionSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import java.util.Date

/** Builds the food sheet (FoodDescriptionSheet) for a food shown in a plan or template. */
object FoodDetailSheetFactory {

    /**
     * The sheet for [item] (a copy the caller made, so edits stay in the sheet until saved): "MEAL_ITEM";
     * [isEditable] opens it to update the logged food ("actualizarAlimento"); a planner food is marked
     * "IS_PLANNER_FOOD"; [realRegistrationDate] is the day it would be added to ("DATE_TO_ADD_IN_PLAN");
     * [idMeal] (the meal type it is logged in) and [isFromTheRecipeToGeaaBottomSheet] (opened from a
     * recipe's or template's list) go along as "ARGS_ID_MEAL" and "IS_FROM_RECIPE_SHEET".
     */
    @JvmStatic
    fun newInstance(
        item: Food,
        idMeal: Int,
        isEditable: Boolean,
        isFromTheRecipeToGeaaBottomSheet: Boolean,
        realRegistrationDate: Date?,
    ): FoodDescriptionSheet = FoodDescriptionSheet.newInstance().apply {
        arguments?.apply {
            putSerializable("MEAL_ITEM", item)
            putBoolean("actualizarAlimento", isEditable)
            putBoolean("IS_PLANNER_FOOD", item is PlannerFood)
            realRegistrationDate?.let { putSerializable("DATE_TO_ADD_IN_PLAN", it) }
            putInt("ARGS_ID_MEAL", idMeal)
            putBoolean("IS_FROM_RECIPE_SHEET", isFromTheRecipeToGeaaBottomSheet)
        }
    }
}

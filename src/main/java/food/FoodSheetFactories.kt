package food

import app.food.viewmodel.FoodDescriptionSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import fooddetail.FoodDetailSheetFactory
import java.util.Date

/**
 * The sheet to look at or update a logged [item] (a food or a planner food), as the calorie
 * tutorial opens it: [isEditable] opens it to update the logged food, [realRegistrationDate] is
 * the day it would be added to. The meal is the item's own (mealID). The further options the
 * tutorial passes in its calls are not read by this sheet.
 */
fun createInsertOrUpdateFoodBottomSheet(
    item: Food,
    realRegistrationDate: Date?,
    isEditable: Boolean,
    vararg options: Any?,
): FoodDescriptionSheet = FoodDetailSheetFactory.newInstance(
    item = item,
    idMeal = item.mealID,
    isEditable = isEditable,
    isFromTheRecipeToGeaaBottomSheet = false,
    realRegistrationDate = realRegistrationDate,
)

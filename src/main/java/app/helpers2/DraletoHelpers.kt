package app.helpers2

import app.food.viewmodel.FoodDescriptionSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import helpers.SharedHelpers
import model.MealSource
import origin.ModelType
import java.util.Date

/**
 * Factories of the food description sheet and the shared checks, under the name the plan and
 * recipe screens call them by; each hands on to SharedHelpers (the class the minifier merged them
 * into).
 */
object DraletoHelpers {

    /**
     * The food description sheet for a food to add to the meal of type mealID on selectedDate
     * (both optional: without them the sheet only shows the food).
     */
    @JvmStatic
    fun newFoodDescriptionSheet(mealID: Int? = null, selectedDate: Date? = null): FoodDescriptionSheet =
        SharedHelpers.createFoodFragment(idFood = mealID, dateToAddInPlan = selectedDate)

    /** The food description sheet with every argument at its default. */
    @JvmStatic
    fun createFoodFragment(): FoodDescriptionSheet = SharedHelpers.createFoodFragment()

    /** The food description sheet showing [food], opened from [mealSource] (the sheet's food origin). */
    @JvmStatic
    fun createFoodFragment(food: Food, mealSource: MealSource): FoodDescriptionSheet =
        SharedHelpers.createFoodFragment(mealItem = food, foodOrigin = ModelType(mealSource.value))

    /** True when gender is one of the genders the body measures know. */
    @JvmStatic
    fun isValidGender(gender: String): Boolean = SharedHelpers.isValidGender(gender)
}

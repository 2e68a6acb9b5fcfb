package app.helpers2

import app.food.viewmodel.FoodDescriptionSheet
import helpers.SharedHelpers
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

    /** True when gender is one of the genders the body measures know. */
    @JvmStatic
    fun isValidGender(gender: String): Boolean = SharedHelpers.isValidGender(gender)
}

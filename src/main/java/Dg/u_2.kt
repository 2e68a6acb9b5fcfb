package Dg

/**
 * The listener of the plan's meal plan button (AppUtils.mealPlanButton): the button hands it to its
 * click block (Ae.a_2 kind 23), which tells it the button was clicked. No file implements it yet.
 */
interface u_2 {
    /** The meal plan button was clicked. */
    fun onMealPlanButtonClick()
}

package app.generation

import android.view.View
import app.diary.MealPlanBuilderDayFragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The "generate meal" option of a meal's menu in the meal plan builder: generates the meal [meal]
 * of the shown day again, replacing its items when it already has some ([hasMealItems]).
 * [kind] is the menu's action number (3 for this option).
 */
class MealGenerationAction(
    private val fragment: MealPlanBuilderDayFragment,
    private val meal: Meal,
    private val hasMealItems: Boolean,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.generateMeal(meal.mealTypeModel.id, hasMealItems)
    }
}

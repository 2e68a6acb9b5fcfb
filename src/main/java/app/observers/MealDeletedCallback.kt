package app.observers

import androidx.lifecycle.Observer
import app.recipe.MealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The deletion of [recipe] from [meal] was answered ([kind] 2: the plan's recipe sheet): on success the meal loses it and the sheet closes. */
class MealDeletedCallback(val fragment: MealPlanFragment, val recipe: Recipe, val meal: Meal, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        meal.deleteMealItemByID(recipe.uniqueID)
        fragment.dismiss()
    }
}

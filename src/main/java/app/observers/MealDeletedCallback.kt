package app.observers

import androidx.lifecycle.Observer
import app.recipe.MealPlanFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/** The deletion of [recipe] from [meal] was answered ([kind] 2: the plan's recipe sheet): on success the plan deletes it from the meal and the sheet closes. */
class MealDeletedCallback(val fragment: MealPlanFragment, val recipe: Recipe, val meal: Meal, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        fragment.getMPlanViewmodel().deleteItemList(listOf(recipe), meal)
        fragment.dismiss()
    }
}

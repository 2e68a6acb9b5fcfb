package app.planner2

import app.plan.ui.PlanAdapter
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter

/**
 * Shows [mealItem], pasted or added to [meal] (or moved to [toMeal] when given), as a new row after
 * the rows of that meal, with the insert animation (ObserverCallback case 0, the pasted meal).
 */
fun PlanAdapter.insertMealItem(mealItem: MealItem, meal: Meal, toMeal: Meal?) {
    val index = getMealIndex(toMeal ?: meal).coerceAtMost(planItemList.items.size)
    planItemList.items.add(
        index,
        PlanAdapterMealItem(
            currentDailyRecord.dailyRecordID,
            MealItemAdapter(mealItem = mealItem, showInsertAnimation = true, showUpdateAnimation = false)
        )
    )
    notifyItemInserted(index)
}

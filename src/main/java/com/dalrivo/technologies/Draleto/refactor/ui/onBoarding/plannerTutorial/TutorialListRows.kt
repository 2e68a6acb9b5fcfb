package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial

import android.content.Context
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAddingButtonMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterDashboardCalories
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMain
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterMealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterSpacer
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.AddingMealItemButton
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter

/**
 * The rows of the calorie-tracking tutorial's plan list for [record]: the calorie dashboard, then
 * each meal in meal type order with its header, its items in their order and its add button (the
 * tutorial is about logging, so every meal can take items), and a spacer at the end. The banners,
 * shortcuts, water and exercise sections of the plan tab's list (fetchListForPlanAdapter) are left
 * out (a choice: no caller shows which rows the tutorial keeps).
 */
fun DailyRecord.Companion.fetchListForRecyclerTallariaTutorial(
    record: DailyRecord,
    context: Context
): ArrayList<PlanAdapterMain> {
    val id = record.dailyRecordID
    val rows = ArrayList<PlanAdapterMain>()
    rows.add(PlanAdapterDashboardCalories(id))
    record.mealProgress.meals.sortedBy { it.mealTypeModel.id }.forEach { meal ->
        rows.add(PlanAdapterHeaderMeal(id, HeaderMeal(meal)))
        meal.fetchMealItems().sortedBy { it.order }.forEach { item ->
            rows.add(PlanAdapterMealItem(id, MealItemAdapter(item, meal)))
        }
        rows.add(PlanAdapterAddingButtonMealItem(id, AddingMealItemButton(meal)))
    }
    rows.add(PlanAdapterSpacer(id))
    return rows
}

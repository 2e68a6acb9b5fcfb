package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

// What the plan configuration's meal list (FoodByMealFragment) reads in the getter form of the compiled code.

/** The day's meal progress (DailyRecord.mealProgress). */
internal fun DailyRecord.getMealProgress(): MealProgress = mealProgress

/** The day's meals, as a list of the screen's own (a copy of MealProgress.meals). */
internal fun MealProgress.getMeals(): MutableList<Meal> = meals.toMutableList()

/** Leaves the screen: one step up the navigation graph it was opened in. */
internal fun BaseFragment.onBackPressed() {
    findNavController().navigateUp()
}

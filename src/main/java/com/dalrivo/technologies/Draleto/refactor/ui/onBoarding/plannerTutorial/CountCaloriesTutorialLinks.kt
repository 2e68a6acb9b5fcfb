package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.ResponseTallaria
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

// The names the calorie tutorial gives the plan view model's user and daily record streams.

/**
 * Merges [userLiveData] with the daily record of the selected day (today when none is selected)
 * and the plan, which it loads when none is loaded yet: the view model's observeUserData, whose
 * mediator is then [mergedRecordLive].
 */
fun PlannerViewModel.linkData(userLiveData: LiveData<*>) {
    observeUserData(userLiveData, _selectedDateLive.value ?: Date())
    loadDataIfEmpty()
}

/** The user together with the selected day's record, once [linkData] has built it (else null). */
val PlannerViewModel.mergedRecordLive: MediatorLiveData<Pair<Any?, DailyRecord?>>?
    get() = userDataLive

/**
 * The answers of the Tallaria log (text-to-food) the tutorial shows (PlannerViewModel
 * .tallariaResponse), as the tutorial observes them (CountCaloriesStateBlock) and stops observing.
 */
val PlannerViewModel.recordChangeLive: MutableLiveData<ResponseTallaria?>
    get() = tallariaResponse

/**
 * The items logged from the database into the tutorial's day (DatabaseViewModel
 * .responseMealItemPlanner), as the tutorial observes them (CountCaloriesObserverBlock).
 */
val DatabaseViewModel.mealItemLive: MutableLiveData<ResponseMealItemPlanner?>
    get() = responseMealItemPlanner

/** The items logged while the log sheet is open (trackedMeals), handed to the recipe sheet. */
val DatabaseViewModel.mealsLive: LiveData<List<MealItem>>
    get() = trackedMeals

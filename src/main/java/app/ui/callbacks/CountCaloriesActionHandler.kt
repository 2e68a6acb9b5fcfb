/*
 * Handles the count-calories tutorial fragment's callbacks, with the branch fixed by caseIndex at
 * construction. Case 0 sends a one-time onboarding event and navigates, and case 1 pops the back
 * stack. Case 2 refreshes the adapter and view models from a planner response. Any other index
 * finds the header row for the response's minMealID, shows a tooltip, scrolls to that row,
 * refreshes the screen, then clears the fragment's tallariaResponse.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.AppHelpers
import app.meals.ui.CoachHelpers
import app.navigation.UiHelpers
import app.diary.flattenMealItems
import app.sync.DraletoEventLogger
import app.sync.logEvent
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.ResponseMealItemPlanner
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.ResponseTallaria

/**
 * Cases 0 and 1 receive a clicked View. Case 2 receives a planner item response, and any other
 * index receives a Tallaria response.
 */
class CountCaloriesActionHandler(private val fragment: CountCaloriesTutorialFragment, private val caseIndex: Int) : Function1<Any?, Unit> {
    /**
     * Each branch casts value without checking, so a value of the wrong type for the case throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val view = value as View
                val countMealsItemsSend = fragment
                val bundle = Bundle()
                // The destination receives this flag, copied from isMealTrackingEnabled, under the
                // tutorial key.
                bundle.putBoolean("ARGS_COUNT_CALORIES_TUTORIAL", countMealsItemsSend.isMealTrackingEnabled)
                val dailyRecord = countMealsItemsSend.mCurrentDailyRecordViewModel
                // With no current daily record, both the event and the navigation are skipped.
                if (dailyRecord != null) {
                    val draletoAnalyticManager = countMealsItemsSend.draletoAnalyticManager
                    // itemsCount is the size of the list that flattenMealItems builds from the
                    // record's meals.
                    val size = flattenMealItems(dailyRecord.mealProgress.meals).size
                    val sharedPreferencesDraleto = draletoAnalyticManager.sharedPreferencesDraleto
                    // The onboarding meal-log event is sent only once
                    if (!sharedPreferencesDraleto.sharedPreferences.getBoolean("ONBOARDING_LOGS_MEALS", false)) {
                        val eventBundle = Bundle()
                        eventBundle.putInt("itemsCount", size)
                        DraletoEventLogger.printEvent("======== logevent setOnboardingLogMeals ", eventBundle, " =======", "LogEvent", draletoAnalyticManager).logEvent(eventBundle, "onboardingLogMeals")
                        // The flag is written only after the event is logged, so if logging throws
                        // the flag stays false and a later click retries.
                        CoachHelpers.putBoolean(sharedPreferencesDraleto.sharedPreferences, "ONBOARDING_LOGS_MEALS", true)
                    }
                }
                // This reads the field again instead of using the local, but the result is the
                // same, so navigation still needs a record.
                if (countMealsItemsSend.mCurrentDailyRecordViewModel != null) {
                    UiHelpers.findNavController(countMealsItemsSend).navigate(2131361915, bundle, null)
                }
            }
            1 -> {
                val view = value as View
                // Closes the tutorial screen. The clicked view is not used.
                AppUtils.getFragmentStore(fragment).popBackStack()
            }
            2 -> {
                // A null response does nothing, not even clearing the selected meal item.
                val responseMealItemPlanner = value as ResponseMealItemPlanner?
                println("LOGGITEMSSS")
                if (responseMealItemPlanner != null) {
                    val countMealsItemsSend = fragment
                    val planAdapter = countMealsItemsSend.adapter
                    if (planAdapter != null) {
                        planAdapter.setPlanItems(DailyRecord.fetchListForRecyclerTallariaTutorial(responseMealItemPlanner.dailyRecord, countMealsItemsSend.requireContext()), responseMealItemPlanner.dailyRecord, null)
                    }
                    // Consumed calories are recomputed on the response's record before it is
                    // copied into the view model.
                    responseMealItemPlanner.dailyRecord.mealProgress.updateConsumedCalories()
                    countMealsItemsSend.plannerViewModel.setDailyRecord(SerializationUtils.deepCopy(responseMealItemPlanner.dailyRecord))
                    // The selected meal item is cleared only after the record is stored.
                    countMealsItemsSend.mealViewModel.setSelectedMealItem(null)
                }
            }
            else -> {
                val responseTallaria = value as ResponseTallaria?
                if (responseTallaria != null) {
                    val dailyRecord2 = responseTallaria.dailyRecord
                    val minMealID = responseTallaria.minMealID
                    val countMealsItemsSend2 = fragment
                    // Throws NullPointerException if the adapter or its item list is null.
                    val planItems = countMealsItemsSend2.adapter?.planItemList?.items!!
                    println("dailyRecordNotNUll")
                    // This finds the first meal header whose type id equals minMealID. For
                    // example, with headers at positions 0 and 3 and the second one matching,
                    // index is 3.
                    val index = planItems.indexOfFirst { it is PlanAdapterHeaderMeal && CoachHelpers.getMealTypeId(it) == minMealID }
                    // With no matching header, no tooltip, scroll or refresh happens, but the
                    // response is still cleared below.
                    if (index != -1) {
                        val binding = countMealsItemsSend2.binding
                        ViewUtils.showTooltip(countMealsItemsSend2, binding!!.root as FrameLayout, countMealsItemsSend2.getString(2132019544), 2131232784, false, null, null, null, 244)
                        // findViewByPosition gives null for a row that is not laid out, and then
                        // the position print is skipped.
                        val findViewByPosition = ((countMealsItemsSend2.binding!!.recyclerView as RecyclerView).layoutManager as LinearLayoutManager).findViewByPosition(index)
                        if (findViewByPosition != null) {
                            val top2 = findViewByPosition.top
                            val recyclerView = countMealsItemsSend2.binding!!.recyclerView as RecyclerView
                            println(app.dispatch5.StringFormatter.concatParts("scrollPosition ", recyclerView.top + top2, findViewByPosition.bottom, " TARGETVEW "))
                        }
                        SerializationUtils.scrollTo(countMealsItemsSend2.binding!!.recyclerView as RecyclerView, index)
                        dailyRecord2.mealProgress.updateConsumedCalories()
                        // Here the view model is updated before the adapter, the reverse of case
                        // 2.
                        countMealsItemsSend2.plannerViewModel.setDailyRecord(SerializationUtils.deepCopy(dailyRecord2))
                        val planAdapter2 = countMealsItemsSend2.adapter
                        if (planAdapter2 != null) {
                            planAdapter2.setPlanItems(DailyRecord.fetchListForRecyclerTallariaTutorial(dailyRecord2, countMealsItemsSend2.requireContext()), dailyRecord2, null)
                        }
                    }
                    // Any non-null response ends here, whether or not a header matched.
                    countMealsItemsSend2.plannerViewModel.tallariaResponse.value = null
                }
            }
        }
    }
}

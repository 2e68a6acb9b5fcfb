package app.mealplan

import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal
import app.plan.ui.fetchMealSort

/**
 * Handler click for meal headers.
 * - kind == 0: only reads the meal type id when a daily record provider is set.
 * - else: open menu targeting the previous meal item or the header itself if first item.
 */
class HeaderMealClickHandler(
    private val adapter: MealPlanAdapter,
    private val meal: HeaderMeal,
    private val item: Int
) : (View) -> Unit { override fun invoke(view: View)  {
            // The branch is chosen by the constructor's item value.
            when(item) {
                0 -> {
                    if (adapter.dailyRecordProvider != null) {
                        meal.meal.mealTypeModel.id
                    }
                }

                else -> {
                    println("cvMenuMealItem")

                    // Throws if no record is loaded, even when no daily record provider is set.
                    val record = adapter.mealPlanBuilderViewModel.recordFlow.value!!
                    val mealsInRecord = record.fetchMealSort(adapter.context)
                    // Find the index of the current meal
                    val mealIndex = mealsInRecord.indexOfFirst { it.mealTypeModel.id == meal.meal.mealTypeModel.id }

                    if (adapter.dailyRecordProvider != null) {
                        // For example, with meals [A, B, C], the header for B opens the menu for
                        // A.
                        if (mealIndex != -1 && mealIndex > 0) {
                            // Meal found and not the first one, get the previous meal
                            val previousMeal = mealsInRecord[mealIndex - 1]
                            adapter.dailyRecordProvider!!.openMealItemMenu(previousMeal)
                        } else {
                            // Either mealIndex is -1 (meal not found, edge case)
                            // or mealIndex is 0 (it's the first meal),
                            // so, use the meal from the current header as a fallback.
                            adapter.dailyRecordProvider!!.openMealItemMenu(meal.meal)
                        }
                    }
                }
            }
        }
    }

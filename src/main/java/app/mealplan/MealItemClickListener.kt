package app.mealplan

import android.view.View
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import app.util.dates.startOfDay

/**
 * OnClickListener for meal items. When a daily record is loaded and the selected date
 * passes the date check, the clicked item is passed to the daily record provider.
 * Every [kind] behaves the same.
 */
fun MealPlanAdapter.mealItemClickListener(kind: Int, mealItemAdapter: MealItemAdapter): View.OnClickListener {
        // Kind 2 and every other kind build identical listeners.
        if (kind == 2) {
            return View.OnClickListener {
                // Clicks are ignored unless a record is loaded and the check on the start-of-day
                // date passes. A null selectedDate throws.
                if (mealPlanBuilderViewModel.recordFlow.value != null
                    && a_2.b(mealPlanBuilderViewModel.selectedDate.value!!.startOfDay()) >= 0
                ) {
                    dailyRecordProvider?.onMealItemClicked(mealItemAdapter.mealItem)
                }
            }
        }

            return View.OnClickListener {
                if (mealPlanBuilderViewModel.recordFlow.value != null
                    && a_2.b(mealPlanBuilderViewModel.selectedDate.value!!.startOfDay()) >= 0
                ) {
                    dailyRecordProvider?.onMealItemClicked(mealItemAdapter.mealItem)
                }
            }
        }

/*
 * Inserts a meal item into the given meal for the selected date, using the items of the meal being
 * copied. Before inserting, it takes deep copies of the current daily record and of those items.
 * It then publishes a clipboard event holding the pre-insert record and, after a short pause,
 * passes the use case result to the callback.
 */
package app.planner2

import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.domain.InsertMealItemMealResponse
import kotlinx.coroutines.delay
import java.util.Date
import plan.ui.models.ClipboardEvent
import plan.ui.models.MealCopyMode

suspend fun insertMealItemCoroutine(viewModel: PlanViewModel, mealItem: MealItem, selectedDateRecord: Date, meal: Meal, callback: (InsertMealItemMealResponse?) -> Unit) {
    // The deep copy keeps the pre-insert state for the clipboard event even if the live record
    // changes during insertion.
    val recordBeforeMove: DailyRecord? = (viewModel.dailyRecordLive.value as DailyRecord?)?.let { SerializationUtils.deepCopy(it) as DailyRecord }
    // Requires both mealToCopy and its mealItems to be non-null, otherwise this throws a
    // NullPointerException before anything is inserted.
    val mealItemsBeforeMove: List<MealItem> = viewModel.mealToCopy?.mealItems!!.map { SerializationUtils.deepCopy(it) as MealItem }

    // Any response other than Response.Success becomes null, so the callback receives null when
    // the insertion fails.
    val mealWrapper = viewModel.insertMealItemUseCase.insertMealItem(mealItem, mealItemsBeforeMove, selectedDateRecord, meal).run { (this as? Response.Success<*>)?.data as InsertMealItemMealResponse? }

    // Throws if no daily record was loaded when the copy was taken, even though insertion has
    // already run.
    viewModel.clipboardEvent.value = ClipboardEvent(recordBeforeMove!!, MealCopyMode.REPLACED)
    // Waits 550 ms between publishing the clipboard event and invoking the callback.
    delay(550)
    callback.invoke(mealWrapper)
}

package app.listeners

import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.Exercise
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import plan.ui.models.CopyMealData

/**
 * What a day of the meal plan (its list of meals, items and exercises, and the dialogs and loads
 * around it) reports to the screen that shows it: taps on items, meals and empty states, the meal
 * menu, checked items, changed records and the day's data loads.
 */
interface MealPlanListener {
    fun onCopyFromYesterday(copyFromYesterdayData: CopyMealData)
    fun onViewClicked(view: View?)
    fun onEmptyStateClicked()
    fun onSelectionChanged(messageResId: Int)
    fun onToggleChanged(messageResId: Boolean)
    fun onDailyRecordChanged(dailyRecord: DailyRecord?, addRecord: Boolean)
    fun onMealItemClicked(mealItem: MealItem)
    fun onExerciseClicked(exercise: Exercise)
    fun onMealItemLongClicked(root: ConstraintLayout, mealItem: MealItem?, location: IntArray?)
    fun onAddMealClicked()
    fun openMealItemMenu(mMeal: Meal?)
    fun showMealMenu(meal: Meal, v: View, meallog: Boolean)
    fun onMealMenuDismissed(v: View?, selectedMeal: Meal?)
    fun onRefresh()
    fun onUpdateRequested()
    fun onMealSelected(meal: Meal)
    fun onMealTypeChanged(mealId: Int)
    fun createMealPopup(v: View?, selectedMeal: Meal?): PopupWindow?
    fun onMealItemChecked(mealItem: MealItemAdapter, meal: Meal)
    fun onDialogAction(code: Int, tag: String?)
    fun onDialogResult(messageResId: Int, tag: String?)
    fun onDataLoaded()
    fun onDataCleared()
    fun onSyncFinished()
    fun onRetry()
}

/*
 * A callback interface with no default bodies, so any implementer must supply every method.
 * createMealPopup is the only one that returns a value, and it may return null, leaving the caller
 * to handle a missing popup.
 */
package listeners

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
 * What the rows of the calorie-counting tutorial's day (its meals, items and exercises) report to
 * the screen that shows them.
 */
interface ActionListener {
    fun onLoadStarted()
    fun onLoadFinished()
    /**
     * Both mealItem and mealItemPosition may be null.
     */
    fun onMealItemLayoutBound(root: ConstraintLayout, mealItem: MealItem?, mealItemPosition: IntArray?)
    fun onMealItemAdapterBound(mealItem: MealItemAdapter, meal: Meal)
    fun onMealViewBound(meal: Meal, mealTypeModel: View?, quickCalculateBurn: Boolean)
    fun onExerciseClicked(exercise: Exercise)
    fun onMealItemClicked(mealItem: MealItem)
    fun onViewClicked(v: View?)
    fun onAddMealTapped(meal: Meal?)
    fun onMealLongClicked(mealType: View?, meal: Meal?)
    fun onMealSelected(meal: Meal)
    fun onScrollEnd()
    /**
     * The record may be null, and overwriteFoodList travels with it.
     */
    fun onRecordUpdated(itemRecord: DailyRecord?, overwriteFoodList: Boolean)
    fun onCopyFromYesterdayData(copyFromYesterdayData: CopyMealData)
    /**
     * Both the anchor and the meal may be null, and so may the returned popup.
     */
    fun createMealPopup(anchorView: View?, meal: Meal?): PopupWindow?
    fun onEmptyStateShown()
    fun onRefresh()
    fun onDaySelected(day: Int)
    fun onItemRemoved(position: Int)
}

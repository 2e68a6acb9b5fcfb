package actions

import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MealItemAdapter
import plan.ui.models.CopyMealData

/**
 * What a day page of the plan (PlanFragment2) does for its list rows: meal cards and their menus,
 * meal items (open, check as eaten, item menu), copy-from-yesterday suggestions, banners, meal
 * suggestions, meal photos, the adjust-servings offer, the log sheets, and a tap on the page's
 * refresh button (onClick).
 */
interface ActionListener : View.OnClickListener {
    fun copyFromYesterday(copyFromYesterdayData: CopyMealData)
    fun dismissCopyView(i: Int)
    fun openSearchSheet(bool: Boolean)
    fun onMealItemClicked(mealItem: MealItem)
    fun showMealItemMenu(root: ConstraintLayout, item: MealItem?, location: IntArray)
    fun dismissMealItemMenu()
    fun openMealItemMenu(meal: Meal?)
    fun onMealCardClick(meal: Meal, anchorView: View?, isToday: Boolean)
    fun onMealMenuClick(anchorView: View?, meal: Meal?)
    fun openMealPlanChat()
    fun onPremiumPlanClick()
    fun onMealPictureRequested(meal: Meal)
    fun showMealSuggestions(type: Int)
    fun showMealMenu(view: View?, selectedMeal: Meal?): PopupWindow?
    fun showLogMealSheet()
    fun onBannerAction(planPosition: Int, action: String)
    fun onMealItemEatenChanged(mealItem: MealItemAdapter, meal: Meal)
    fun handleBannerAction(planItemType: Int, typeBanner: String?)
    fun showAdjustServingsAlert()
    fun onAdjustServingsClicked()
}

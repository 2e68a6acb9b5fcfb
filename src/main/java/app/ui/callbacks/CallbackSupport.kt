package app.ui.callbacks

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import app.paywall2.PaywallViewModel
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import app.ui.actions2.ViewUtils
import app.util.dates.AppUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionFragment
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * Members the merged callbacks of this package and its neighbours call on classes that live in
 * other files (compiled ones or other screens'), written here as extensions so those files stay
 * as they are.
 */

/**
 * A row of the plan was swiped away (PlanItemTouchCallback): once the row's animation had
 * [delayMillis] to run, the item leaves its meal in the shown day, if that day is [date], and the
 * day is stored.
 */
fun PlannerViewModel.updateMealItemPosition(itemToMeal: Pair<MealItem, Meal>, date: Date, delayMillis: Long) {
    viewModelScope.launch {
        delay(delayMillis)
        val record = dailyRecordLive.value ?: return@launch
        if (AppUtils.startOfDay(record.realRegistrationDate) != AppUtils.startOfDay(date)) return@launch
        val (item, meal) = itemToMeal
        val target = record.mealProgress.meals.firstOrNull { it.id == meal.id } ?: meal
        target.deleteMealItemByID(item.uniqueID)
        updateDailyRecord(record)
    }
}

/**
 * The tutorials' hint over [parent] (compiled form with its defaults mask): [text] with [iconResId]
 * at its start, shown as the app's snackbar; [anchorView] places it above that view.
 */
@Suppress("UNUSED_PARAMETER")
fun ViewUtils.showTooltip(
    fragment: Fragment,
    parent: FrameLayout,
    text: String,
    iconResId: Int,
    hasAction: Boolean,
    onAction: (() -> Unit)?,
    marginBottomDp: Int?,
    anchorView: View?,
    defaultsMask: Int,
) = showSnackbar(fragment, parent, text, iconResId, hasAction, onAction, marginBottomDp ?: 0, anchorView)

/** The update pages now in the pager (the first batch, then all once the middle page was reached). */
val UpdateDescriptionFragment.pendingItems: List<Any?>
    get() = (viewpagerAdapter.items as? List<*>) ?: emptyList<Any?>()

/** The store's products under the names the paywall screens log and observe them by. */
val PaywallViewModel.productList: LiveData<ArrayList<ProductBillingClient>>
    get() = productsLiveData
val PaywallViewModel.productDetails: LiveData<ArrayList<ProductBillingClient>>
    get() = productsLiveData

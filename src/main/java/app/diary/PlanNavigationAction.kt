/*
 * Runs one fragment action, chosen by actionId, when the object is called as a function. Action 0
 * only resets pending and loading flags. Actions 1 and 2 open ProfilePlanActivity at calories
 * settings through the fragment's result launcher, and 1 also hides the custom menu. Any other id
 * hides that menu, opens the food selection view in the shared view model, and launches the
 * activity at that view.
 */
package app.diary

import android.content.Intent
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity

class PlanNavigationAction(
    private val fragment: MealPlanBuilderDayFragment,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                fragment.dayViewModel.isPending = true
                fragment.isLoading = false
                fragment.dayViewModel.pendingFlag = false
            }
            1 -> {
                fragment.shoppingViewModel.showCustomMenu.value = false
                // requireActivity throws if the fragment is not attached to an activity.
                Intent(fragment.requireActivity(), ProfilePlanActivity::class.java).apply {
                    putExtra("openView", "caloriesSettings")
                    fragment.activityResultLauncher.launch(this)
                }
            }
            2 -> {
                Intent(fragment.requireActivity(), ProfilePlanActivity::class.java).apply {
                    putExtra("openView", "caloriesSettings")
                    fragment.activityResultLauncher.launch(this)
                }
            }
            else -> {
                fragment.shoppingViewModel.showCustomMenu.value = false
                fragment.mMenuSharedViewModels.openView("selectFoodsMenu")
                Intent(fragment.requireActivity(), ProfilePlanActivity::class.java).apply {
                    putExtra("openView", "selectFoodsMenu")
                    fragment.activityResultLauncher.launch(this)
                }
            }
        }
    }
}
